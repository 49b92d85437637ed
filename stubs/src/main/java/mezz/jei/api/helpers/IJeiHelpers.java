// Stand-in for JEI's IJeiHelpers: the helper bundle handed to plugins; here only the GUI helper.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
