// Stand-in for TFC's TFCConfig: the TFC settings the mod reads, as changeable values.
package net.dries007.tfc.config;

import java.util.concurrent.atomic.*;

public final class TFCConfig {
    public static final ClientConfig CLIENT = new ClientConfig();

    public static final class ClientConfig {
        public final AtomicReference<TemperatureDisplayStyle> heatTooltipStyle = new AtomicReference<>(TemperatureDisplayStyle.COLOR);
    }
}
