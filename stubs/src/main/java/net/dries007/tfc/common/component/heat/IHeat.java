// Stand-in for TFC's IHeat: a live view of one stack's temperature.
package net.dries007.tfc.common.component.heat;

public interface IHeat {
    float getTemperature();

    void setTemperature(float temperature);

    float getHeatCapacity();
}
