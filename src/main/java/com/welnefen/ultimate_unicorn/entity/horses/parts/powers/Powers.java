/*
 * Holds one horse's powers and drives them each tick. setPowers looks up custom horse data by the
 * horse's lowercased name to fill the powers array. Until that happens the array is empty, so
 * every loop below does nothing. The aura, horn, buffet and walking methods loop over that shared
 * array and mix each power's hooks and multipliers with effects that come from the horse's DNA and
 * equipment. PowerSettings wraps a synched integer, and the horseshoe, flaming-hoof and
 * walk-destruction effects check it before running.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

import com.welnefen.ultimate_unicorn.Config;
import com.welnefen.ultimate_unicorn.UltimateUnicornMod;
import com.welnefen.ultimate_unicorn.custom.CustomHorseInfo;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.gui.TextUtil;
import com.welnefen.ultimate_unicorn.item.HorseshoesItem;

import java.util.ArrayList;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public class Powers {
  private final PowerSettings powerSettings;
  protected PowerAccessor[] powers = new PowerAccessor[0];
  private final MagicalHorse horse;

  /**
   * Builds the settings from the synched data and accessor it is given. The powers array stays
   * empty until setPowers is called.
   */
  public Powers(MagicalHorse horse, SynchedEntityData entityData, EntityDataAccessor<Integer> settingsAccessor) {
    this.horse = horse;
    this.powerSettings = new PowerSettings(entityData, settingsAccessor);
  }

  /**
   * Fire immunity is cleared first when the DNA lacks flaming hooves. It is then set to true if
   * any power's name equals that of AbstractPower.allPowers[5], and the method returns there. If
   * no custom data matches, the powers are emptied but fire immunity is left unchanged.
   */
  public void setPowers() {
    Optional<String> optLowercaseName = TextUtil.getLowercaseNameFrom(this.horse.m_7770_());
    if (optLowercaseName.isPresent()) {
      String lowercaseName = optLowercaseName.get();
      CustomHorseInfo info = UltimateUnicornMod.customHorseData.get(lowercaseName);
      if (null != info) {
        this.powers = AbstractPower.getPowers(info, this.powerSettings);
        if (!this.horse.getDna().hasFlamingHooves()) {
          this.horse.setImmuneToFire(false);
        }

        for (PowerAccessor power : this.powers) {
          if (power.getName().equals(AbstractPower.allPowers[5].getName())) {
            this.horse.setImmuneToFire(true);
            return;
          }
        }
      } else {
        this.powers = new PowerAccessor[0];
      }
    } else {
      this.powers = new PowerAccessor[0];
    }

  }

  public Power[] getPowers() {
    return this.powers;
  }

  /**
   * The horse's own powers come first, then KICK_DAMAGE every time, then entries for DNA,
   * equipment and custom data. No duplicates are removed. DNA and equipment are read from the
   * argument, while the power list comes from this instance.
   */
  public ArrayList<OrderedPower> getAllPowerStrings(MagicalHorse horse) {
    ArrayList<OrderedPower> powerStrings = new ArrayList<>();
    for (Power power : this.powers) {
      powerStrings.add(power.getOrderedPower());
    }

    powerStrings.add(OrderedPower.KICK_DAMAGE);
    if (horse.getDna().hasHorn()) {
      powerStrings.add(OrderedPower.HORN_DAMAGE);
    }

    if (horse.getDna().hasFlamingHooves()) {
      powerStrings.add(OrderedPower.FLAMING_HOOVES);
    }

    if (horse.getDna().hasDestrierBody()) {
      powerStrings.add(OrderedPower.DESTRIER_WALK_DESTRUCTION);
      powerStrings.add(OrderedPower.KICK_DESTRUCTION);
    }

    if (horse.getDna().hasWings()) {
      powerStrings.add(OrderedPower.WING_BUFFET);
    }

    if (horse.getEquipment().getArmor() != 0) {
      powerStrings.add(OrderedPower.ARMOR);
    }

    if (horse.getEquipment().getHorseshoes() != 0) {
      powerStrings.add(OrderedPower.HORSESHOES);
    }

    if (horse.getEquipment().getHelm() != 0) {
      powerStrings.add(OrderedPower.HELM);
    }

    if (horse.getEquipment().getWingTips() != 0) {
      powerStrings.add(OrderedPower.WINGTIPS);
    }

    // A hide type of exactly 5 adds the rainbow beam entry.
    if (horse.getDna().getHideType() == 5) {
      powerStrings.add(OrderedPower.RAINBOW_BEAM);
    }

    if (horse.m_8077_()) {
      Optional<String> optLowercaseName = TextUtil.getLowercaseNameFrom(horse.m_7770_());
      if (optLowercaseName.isPresent()) {
        String lowercaseName = optLowercaseName.get();
        CustomHorseInfo info = UltimateUnicornMod.customHorseData.get(lowercaseName);
        if (null != info) {
          powerStrings.add(OrderedPower.CUSTOM_COLOR);
        }
      }
    }

    return powerStrings;
  }

  public void doAuraPowers(int repeatingEffectCounter) {
    // Auras run only when the counter is a multiple of 10, on counters 0, 10, 20 and so on.
    if (repeatingEffectCounter % 10 == 0) {
      for (Power power : this.powers) {
        power.doAuraPower(this.horse, repeatingEffectCounter);
      }
    }

  }

  public boolean doHornPowers(MagicalHorse magicalHorse) {
    boolean powerReplaced = false;
    for (Power power : this.powers) {
      // The non-short-circuit |= calls every power even after one has returned true. The result is
      // true if any of them replaced the horn action.
      powerReplaced |= power.doHornPower(this.horse);
    }

    return powerReplaced;
  }

  /**
   * The order matters: the force is worked out first, then the box extents are built from base
   * sizes, DNA and per-power multipliers, and last each entity in the box is hurt and pushed.
   */
  public void doBuffetPowers(int repeatingEffectCounter, int buffetCooldownCounter) {
    float wingBuffetForce = this.calculateWingBuffetForce();
    float forward = 1.6F;
    float sides = 1.6F;
    float up = 1.8F;
    // Big wings widen the sides to 2.56; other wings lengthen forward to 2.08 and allow fireballs.
    if (this.horse.getDna().hasBigWings()) {
      sides *= 1.6F;
    } else {
      forward *= 1.3F;
      // Near fire, the buffet also launches a pair of fireballs
      if (!Config.disableNightmareFireballs) {
        // Fireballs fire only when the cooldown counter modulo 9 equals 6, so once per 9 buffet
        // counts.
        if (buffetCooldownCounter % 9 == 6 && this.horse.isNearFire(this.horse.m_20183_())) {
          Vec3 lookVec;
          if (null != this.horse.m_6688_()) {
            lookVec = this.horse.m_6688_().m_20154_();
          } else {
            lookVec = this.horse.m_20154_();
          }

          // The yaw is turned 90 degrees so that x and z lie across the horse's heading. With ext
          // 0.12, each offset has length 0.96, or 1.536 on a destrier.
          float sinYaw = Mth.m_14031_(1.5707964F + this.horse.m_146908_() * 3.1415927F / 180.0F);
          float cosYaw = Mth.m_14089_(1.5707964F + this.horse.m_146908_() * 3.1415927F / 180.0F);
          float ext = 0.12F;
          if (this.horse.getDna().hasDestrierBody()) {
            ext *= 1.6F;
          }

          double x = ext * sinYaw * 8.0;
          double z = -ext * cosYaw * 8.0;
          Vec3 pos = this.horse.m_20182_();
          double posX = pos.m_7096_();
          double posY = pos.m_7098_();
          double posZ = pos.m_7094_();
          // Two fireballs start 1.8 along the look vector, mirrored at +x/+z and −x/−z. Each then
          // has its motion set to the horse's motion plus 0.2 times the look vector.
          SmallFireball fireball = new SmallFireball(this.horse.m_9236_(), posX + lookVec.f_82479_ * 1.8F + x, posY + this.horse.m_20192_() + lookVec.f_82480_ * 1.8F, posZ + lookVec.f_82481_ * 1.8F + z, lookVec.f_82479_ * 2.5D, lookVec.f_82480_ * 2.5D, lookVec.f_82481_ * 2.5D);
          Vec3 motion = this.horse.m_20184_();
          fireball.m_20334_(motion.f_82479_ + lookVec.f_82479_ * 0.2D, motion.f_82480_ + lookVec.f_82480_ * 0.2D, motion.f_82481_ + lookVec.f_82481_ * 0.2D);
          this.horse.m_9236_().m_7967_(fireball);
          fireball = new SmallFireball(this.horse.m_9236_(), posX + lookVec.f_82479_ * 1.8F - x, posY + this.horse.m_20192_() + lookVec.f_82480_ * 1.8F, posZ + lookVec.f_82481_ * 1.8F - z, lookVec.f_82479_ * 2.5D, lookVec.f_82480_ * 2.5D, lookVec.f_82481_ * 2.5D);
          fireball.m_20334_(motion.f_82479_ + lookVec.f_82479_ * 0.2D, motion.f_82480_ + lookVec.f_82480_ * 0.2D, motion.f_82481_ + lookVec.f_82481_ * 0.2D);
          this.horse.m_9236_().m_7967_(fireball);
        }
      }
    }

    if (this.horse.getDna().hasDestrierBody()) {
      sides *= 1.4F;
      forward *= 1.4F;
      up *= 1.4F;
    }

    // Each power's size multipliers compound. One supercharged wing buffet power, for example,
    // multiplies sides by 1.44.
    for (Power p : this.powers) {
      sides *= p.getBuffetSideSizeMultiplier();
      forward *= p.getBuffetForwardSizeMultiplier();
      up *= p.getBuffetUpSizeMultiplier();
    }

    // These rotate the forward and side sizes by yaw. At yaw 0 with big wings and no other
    // modifiers, xExp is 2.56 and zExp is 1.6; at yaw 90 the two swap.
    float xExp = Mth.m_14154_(-Mth.m_14031_(this.horse.m_146908_() * 3.1415927F / 180.0F) * forward + Mth.m_14089_(this.horse.m_146908_() * 3.1415927F / 180.0F) * sides);
    float zExp = Mth.m_14154_(Mth.m_14089_(this.horse.m_146908_() * 3.1415927F / 180.0F) * forward - Mth.m_14031_(this.horse.m_146908_() * 3.1415927F / 180.0F) * sides);
    boolean icy = false;
    for (Power power : this.powers) {
      power.doBuffetPower(this.horse, buffetCooldownCounter, forward, sides, up);
      // Icy is true if any power is ICY_WING_BUFFET. In that case the same call is made on the
      // horse, on the entity m_6688_ returns, and on each entity pushed.
      icy |= power.getOrderedPower() == OrderedPower.ICY_WING_BUFFET;
    }

    if (icy) {
      this.horse.m_20095_();
      if (null != this.horse.m_6688_()) {
        this.horse.m_6688_().m_20095_();
      }
    }

    // The grown box is shifted forward by the forward size along the heading, so it sits in front
    // of the horse: at yaw 0 the shift is +1.6 on z.
    for (Entity entity : this.horse.m_9236_().m_45976_(Entity.class, this.horse.m_20191_().m_82377_(xExp, up, zExp).m_82386_(-Mth.m_14031_(this.horse.m_146908_() * 3.1415927F / 180.0F) * forward, 0.0D, Mth.m_14089_(this.horse.m_146908_() * 3.1415927F / 180.0F) * forward))) {
      if (entity != this.horse && entity != this.horse.m_6688_()) {
        // Each entity gets the base force plus its own bonus, not the bonuses of earlier ones.
        float force = wingBuffetForce;
        if (entity instanceof LivingEntity livingEntity) {
          force += EnchantmentHelper.m_44833_(this.horse.m_21120_(InteractionHand.MAIN_HAND), livingEntity.m_6336_());
        }

        int knockback = 1;
        knockback += EnchantmentHelper.m_44894_(this.horse);
        boolean hurt = false;
        // Damage is applied only when the force is positive. A base force below 0.2 is already 0,
        // and it stays 0 unless an enchantment bonus lifts it.
        if (force > 0.0F) {
          hurt = entity.m_6469_(this.horse.m_269291_().m_269333_(this.horse), force);
        }

        if (knockback > 0) {
          entity.m_5997_(-Mth.m_14031_(this.horse.m_146908_() * 3.1415927F / 180.0F) * (knockback + force) * 0.2F, knockback * 0.15, Mth.m_14089_(this.horse.m_146908_() * 3.1415927F / 180.0F) * (knockback + force) * 0.2F);
          Vec3 motion = this.horse.m_20184_();
          // The horse's horizontal speed drops to 0.6 for each entity pushed, so hitting two
          // entities in one buffet leaves 0.36 of it.
          this.horse.m_20334_(motion.f_82479_ * 0.6D, motion.f_82480_, motion.f_82481_ * 0.6D);
          if (icy) {
            entity.m_20095_();
          }
        }

        if (hurt) {
          int fireAspect = EnchantmentHelper.m_44914_(this.horse);
          if (fireAspect > 0) {
            // The fire time is four times the enchantment level, and it is set only on entities
            // that were actually hurt.
            entity.m_20254_(fireAspect * 4);
          }

          this.horse.m_19970_(this.horse, entity);
        }
      }
    }
  }

  public void handleWalkingEffects(int repeatingEffectCounter) {
    double forwardMovement = this.horse.f_19788_;
    // Movement powers run on two of every three counter values, and the shoe, fire and destruction
    // effects run on the third, so both never run on the same counter.
    if (repeatingEffectCounter % 3 != 0) {
      for (Power power : this.powers) {
        power.doMovementPower(this.horse);
      }
    }

    if (repeatingEffectCounter % 3 == 0) {
      boolean gentling = false;
      ItemStack horseshoesStack = this.horse.m_141942_(2).m_142196_();
      HorseshoesItem horseshoesItem = null;
      if (!horseshoesStack.m_41619_()) {
        // Any non-empty stack here must be a HorseshoesItem, or the cast throws.
        horseshoesItem = (HorseshoesItem)horseshoesStack.m_41720_();
      }

      if (null != horseshoesItem && this.powerSettings.isEnabled(OrderedPower.HORSESHOES)) {
        horseshoesItem.doEffect(this.horse);
        if (horseshoesItem.isGentling()) {
          // A gentling shoe blocks both the nightmare fire and the walk destruction below.
          gentling = true;
        }
      }

      if (!this.horse.m_9236_().f_46443_) {
        if (!Config.disableNightmareFire && this.powerSettings.isEnabled(OrderedPower.FLAMING_HOOVES) && this.horse.getDna().hasFlamingHooves() && !this.horse.m_27593_() && !this.horse.m_20069_() && !this.horse.m_20077_() && !gentling) {
          this.horse.m_9236_().m_46597_(this.horse.m_20183_(), UltimateUnicornMod.NIGHTMARE_FIRE_BLOCK.get().m_49966_());
        }
      }

      double forwardMotion;
      // When the horse is ridden and controlled, the controller's forward input is used; otherwise
      // the horse's own field is used.
      if (this.horse.m_20160_() && this.horse.m_6109_() && this.horse.m_6254_()) {
        forwardMotion = this.horse.m_6688_().f_20902_;
      } else {
        forwardMotion = forwardMovement;
      }

      // Destruction needs forward motion, a nonzero strafe value or a counter that is a multiple
      // of 15. It also needs a destrier body, the setting enabled, an entity returned by m_6688_,
      // and no gentling.
      if ((forwardMotion > 0.0D || this.horse.f_20900_ != 0.0F || repeatingEffectCounter % 15 == 0) && this.horse.getDna().hasDestrierBody() && this.powerSettings.isEnabled(OrderedPower.DESTRIER_WALK_DESTRUCTION) && null != this.horse.m_6688_() && !gentling) {
        for(int i = -2; i < 3; ++i) {
          for(int j = -2; j < 3; ++j) {
            // This covers a 5×5 area from one below to three above the horse's block, 125
            // positions, and breaks only blocks in largeSizeWalkingBreaksBlocks.
            for(int k = -1; k < 4; ++k) {
              BlockPos bPos = this.horse.m_20183_().m_7918_(i, k, j);
              Block block = this.horse.m_9236_().m_8055_(bPos).m_60734_();
              if (DestroyRules.largeSizeWalkingBreaksBlocks.contains(block)) {
                this.horse.m_9236_().m_46961_(bPos, false);
              }
            }
          }
        }
      }
    }

  }

  /**
   * Example: with an attribute value of 10 the base is 0.22. Smaller wings bring that to 0.132,
   * which drops to 0. A destrier with big wings reaches 0.352, and a supercharged wing buffet
   * power doubles that to 0.704.
   */
  public float calculateWingBuffetForce() {
    float force = 0.022F * (float)this.horse.m_21051_(Attributes.f_22281_).m_22135_();
    if (!this.horse.getDna().hasBigWings()) {
      force = (float)(force * 0.6D);
    }

    if (this.horse.getDna().hasDestrierBody()) {
      force = (float)(force * 1.6D);
    }

    for (Power power : this.powers) {
      force *= power.getBuffetStrengthMultiplier();
    }

    // Any force under 0.2 becomes zero, so weak buffets push but do not hurt.
    if (force < 0.2F) {
      force = 0.0F;
    }

    return force;
  }

  public PowerSettings getPowerSettings() {
    return this.powerSettings;
  }

  public static enum OrderedPower {
    FLAMING_HOOVES(Language.m_128107_().m_6834_("power.flamingHooves")),
    DESTRIER_WALK_DESTRUCTION(Language.m_128107_().m_6834_("power.walkDestruction")),
    KICK_DESTRUCTION(Language.m_128107_().m_6834_("power.kickDestruction")),
    KICK_DAMAGE(Language.m_128107_().m_6834_("power.kickDamage")),
    WING_BUFFET(Language.m_128107_().m_6834_("power.wingBuffet")),
    HORN_DAMAGE(Language.m_128107_().m_6834_("power.hornDamage")),
    POWER_WING_BUFFET(Language.m_128107_().m_6834_("power.powerWingBuffet")),
    ICY_WING_BUFFET(Language.m_128107_().m_6834_("power.icyWingBuffet")),
    POWER_STOMP(Language.m_128107_().m_6834_("power.powerStomp")),
    HEALING_HORN(Language.m_128107_().m_6834_("power.healingHorn")),
    HORN_OF_THROWING(Language.m_128107_().m_6834_("power.hornOfThrowing")),
    FLAME_AURA(Language.m_128107_().m_6834_("power.flameAura")),
    PROTECTION_AURA(Language.m_128107_().m_6834_("power.protectionAura")),
    CATACLYSM_CHARGE(Language.m_128107_().m_6834_("power.cataclysmCharge")),
    LIFE_AURA(Language.m_128107_().m_6834_("power.lifeAura")),
    DEATH_WIND(Language.m_128107_().m_6834_("power.deathWind")),
    RAINBOW_BEAM(Language.m_128107_().m_6834_("power.rainbowBeam")),
    PROJECTILE_SHIELD_AURA(Language.m_128107_().m_6834_("power.projectileShieldAura")),
    ANIMAL_FRIENDSHIP(Language.m_128107_().m_6834_("power.animalFriendship")),
    ARMOR(Language.m_128107_().m_6834_("power.armor")),
    HORSESHOES(Language.m_128107_().m_6834_("power.horseshoes")),
    WINGTIPS(Language.m_128107_().m_6834_("power.wingtips")),
    HELM(Language.m_128107_().m_6834_("power.helm")),
    CUSTOM_COLOR(Language.m_128107_().m_6834_("power.customColor")),
    RAINBOW_AURA(Language.m_128107_().m_6834_("power.rainbowAura"));

    private String name;

    private OrderedPower(String name) {
      this.name = name;
    }

    /**
     * Each constant's bit is set by its place in the list. The 25 constants use bits 0 through 24,
     * and inserting or reordering constants changes the bits for every constant after that point.
     */
    public int bitMap() {
      return 1 << this.ordinal();
    }

    public String getName() {
      return this.name;
    }
  }
}
