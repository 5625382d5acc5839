package com.ixralix.blockbuddy.mixin;

import com.ixralix.blockbuddy.BlockBuddyClient;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1747.class)
public class BlockItemMixin {

    /**
     * Runs as placing a block item returns. In single player the integrated server places the same
     * block again in its own world, so only an accepted placement in the client's world counts.
     */
    @Inject(at = @At("RETURN"), method = "method_7712")
	public void onPlace(class_1750 context, CallbackInfoReturnable<class_1269> info) {
		if(context.method_8045().field_9236 && info.getReturnValue().method_23665())
			BlockBuddyClient.blocksPlaced++;
	}
}
