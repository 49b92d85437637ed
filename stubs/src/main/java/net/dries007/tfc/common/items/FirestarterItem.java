// Stand-in for TFC's FirestarterItem: lights the block it is used on through StartFireEvent.
package net.dries007.tfc.common.items;

import net.dries007.tfc.util.events.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;

public class FirestarterItem extends Item {
    public FirestarterItem(Properties properties) { super(properties); }

    public InteractionResult useOn(UseOnContext context) {
        return StartFireEvent.startFire(context.getLevel(), context.getClickedPos()) ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }
}
