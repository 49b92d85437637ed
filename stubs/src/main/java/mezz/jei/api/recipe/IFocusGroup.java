// Stand-in for JEI's IFocusGroup: what the player is looking up; the host always passes an empty group.
package mezz.jei.api.recipe;

public interface IFocusGroup {
    IFocusGroup EMPTY = new IFocusGroup() {};
}
