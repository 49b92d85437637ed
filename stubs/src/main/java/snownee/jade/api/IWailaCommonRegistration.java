// Stand-in for Jade's IWailaCommonRegistration (Jade for 1.21.1): takes providers that write server data for blocks or block entities of a class.
package snownee.jade.api;

public interface IWailaCommonRegistration {
    void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<?> blockOrBlockEntityClass);
}
