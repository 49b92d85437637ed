// Stand-in for Jade's IPluginConfig: the player's Jade settings handed to providers; the host keeps none.
package snownee.jade.api.config;

public interface IPluginConfig {}
