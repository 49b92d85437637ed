// Stand-in for Jade's WailaPlugin: marks a class Jade loads as a plugin (value: the mod id it belongs to).
package snownee.jade.api;

public @interface WailaPlugin {
    String value() default "";
}
