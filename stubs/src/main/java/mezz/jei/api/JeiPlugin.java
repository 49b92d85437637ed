// Stand-in for JEI's JeiPlugin: marks a class JEI loads as a plugin.
package mezz.jei.api;

public @interface JeiPlugin {}
