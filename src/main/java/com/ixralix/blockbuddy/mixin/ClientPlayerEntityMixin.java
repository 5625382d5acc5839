package com.ixralix.blockbuddy.mixin;

import com.ixralix.blockbuddy.BlockBuddyClient;

import net.minecraft.class_2338;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public class ClientPlayerEntityMixin  {
    
    /**
     * Runs before the original method body on every call, so every call with progress 9 adds one,
     * even repeated calls for the same block.
     */
    @Inject(at = @At("HEAD"), method = "onBlockBreakProgress")
	public void onBlockBreakProgress(class_638 clientWorld, class_2338 blockPos, int progress, CallbackInfo info) {
		// progress 9 is the last break stage
		if(progress == 9)
			BlockBuddyClient.blocksBroken++;
	}
}
