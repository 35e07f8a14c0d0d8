/*
 * Serves as a GeckoLib animatable with no animation controllers and a tick fixed at 0, so nothing
 * on it animates. It owns a per-instance animation cache and carries a horse reference that the
 * caller sets.
 */
package com.welnefen.ultimate_unicorn.entity.client;

import net.minecraft.world.entity.animal.horse.AbstractHorse;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class HornRenderState implements GeoAnimatable {
  private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

  /**
   * Null until setHorse is called; nothing here clears it again.
   */
  private AbstractHorse horse = null;

  @Override
  public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
  }

  @Override
  public AnimatableInstanceCache getAnimatableInstanceCache() {
    return this.geoCache;
  }


  @Override
  public double getTick(Object object) {
    return 0;
  }

  public AbstractHorse getHorse() {
    return horse;
  }

  public void setHorse(AbstractHorse horse) {
    this.horse = horse;
  }
}
