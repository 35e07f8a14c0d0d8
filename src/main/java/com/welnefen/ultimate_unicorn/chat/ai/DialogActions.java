/*
 * Keeps a registry of named in-game actions that dialog responses can trigger, each given an
 * inventory position, a container, the player's inventory and string arguments. The static
 * initializer fills the map with give, take and findAndTake. execute looks an action up by name
 * and runs it, and every action reports back through Result, whose failure message is worded as
 * the NPC's own reply.
 */
package com.welnefen.ultimate_unicorn.chat.ai;

import java.util.HashMap;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

//
// Various actions that may be taken as a result of a conversation affecting
// state in the Minecraft world as a result of the conversation, e.g. if
// you talk to an NPC.
//
public class DialogActions {

  /**
   * Public and mutable, so other code can add or replace actions by name; execute reads it on
   * every call.
   */
  public static HashMap<String, Action> actions = new HashMap<>();

  static {
    // Give an item to the player
    actions.put("give", (invPos, container, playerInventory, args) -> {
        // Arguments are item id, count and optional display name: ["minecraft:apple","3","Gift"]
        // builds a stack tagged with that id, Count 3 and the name Gift. A count that fails to
        // parse prints the trace and stays 1.
        int amount = 1;
        String itemName = "";
        String hoverText = null;
        if (args != null) {
          if (args.length>0) {
            try {
              itemName = args[0];
            }
            catch (NumberFormatException e) {
              e.printStackTrace();
            }
          }
          if (args.length > 1) {
            try {
              amount = Integer.parseInt(args[1]);
            }
            catch (NumberFormatException e) {
              e.printStackTrace();
            }
          }
          if (args.length > 2) {
            try {
              // this argument becomes the display name of the given item
              hoverText = args[2];
            }
            catch (NumberFormatException e) {
              e.printStackTrace();
            }
          }
        }
        CompoundTag nbt = new CompoundTag();
        nbt.m_128359_("id",itemName);
        nbt.m_128344_("Count",(byte)amount);
        ItemStack stack = ItemStack.m_41712_(nbt);
        // When m_41619_ reports true for the built stack, nothing is given and a failure is
        // returned.
        if (stack.m_41619_()) {
          return new Result("Huh, I couldn't find the item I wanted to give you. Maybe it doesn't actually exist? Yeah, I'm confused, too. You should definitely report this to someone.");
        }

        if (hoverText != null) {
          stack.m_41714_(Component.m_237113_(hoverText));
        }

        // A false result from m_36054_ becomes the full-inventory failure; otherwise the action
        // succeeds with an empty message.
        boolean success = playerInventory.m_36054_(stack);
        if (!success) {
          return new Result("I could not give you an item. Maybe your inventory is full?");
        }

        return new Result();
      });

    // take an item from the given position in a player's inventory
    actions.put("take", (invPos, container, playerInventory, args) -> {
        int amount = 1;
        if (args != null) {
          if (args.length>0) {
            try {
              amount = Integer.parseInt(args[0]);
            }
            catch (NumberFormatException e) {
              e.printStackTrace();
            }
          }
        }
        // The loc picks the slot: "selected" uses f_35977_, "offhand" uses index m_6643_() - 1,
        // and "inventory" uses invPos.pos. Success only needs the stack from m_7407_ not to report
        // m_41619_, whatever its size; a null invPos or any other loc fails.
        if (invPos != null) {
          ItemStack stack = null;
          switch (invPos.loc) {
            case "selected":
              stack = playerInventory.m_7407_(playerInventory.f_35977_, amount);
              if (!stack.m_41619_()) {
                return new Result();
              }
              break;
            case "offhand":
              stack = playerInventory.m_7407_(playerInventory.m_6643_() - 1, amount);
              if (!stack.m_41619_()) {
                return new Result();
              }
              break;
            case "inventory":
              stack = playerInventory.m_7407_(invPos.pos, amount);
              if (!stack.m_41619_()) {
                return new Result();
              }
              break;
            default:
              break;
          }
        }
        return new Result("I could not take the selected item from your inventory...");
      });

    // Takes items whose m_41778_ string equals args[0], from the slots of f_35974_ and then the
    // first entry of f_35976_. The count is checked first, and a shortfall skips the removal pass
    // and returns the failure.
    actions.put("findAndTake", (invPos, container, playerInventory, args) -> {
        int amount = 1;
        String itemType = "";
        if (args != null) {
          if (args.length>0) {
            itemType = args[0];
          }
          if (args.length>1) {
            try {
              amount = Integer.parseInt(args[1]);
            }
            catch (NumberFormatException e) {
              e.printStackTrace();
            }
          }
        }
        int total = 0;
        for (int i = 0; i < playerInventory.f_35974_.size(); i++) {
          ItemStack stack = playerInventory.f_35974_.get(i);
          if (stack.m_41778_().equals(itemType)) {
            total += stack.m_41613_();
            if (total>=amount) {
              break;
            }
          }
        }
        ItemStack stack = playerInventory.f_35976_.get(0);
        if (total<amount) {
          if (stack.m_41778_().equals(itemType)) {
            total += stack.m_41613_();
          }
        }

        // Each matching slot is asked for what is still owed: with amount 10 and matching stacks
        // of 4 and 8, counting stops at 12, then the first slot is asked for 10 and the next for
        // 10 minus what the first gave.
        if (total>=amount) {
          // if we get here, we know we will succeed and we have enough of the right type....
          int totalTaken = 0;
          for (int i = 0; i < playerInventory.f_35974_.size(); i++) {
            stack = playerInventory.f_35974_.get(i);
            if (stack.m_41778_().equals(itemType)) {
              ItemStack removedStack = playerInventory.m_7407_(i, amount-totalTaken);
              totalTaken += removedStack.m_41613_();
              if (!removedStack.m_41619_() && totalTaken>=amount) {
                return new Result();
              }
            }
          }
          stack = playerInventory.f_35976_.get(0);
          if (stack.m_41778_().equals(itemType)) {
            ItemStack removedStack = playerInventory.m_7407_(playerInventory.m_6643_() - 1, amount-totalTaken);
            totalTaken += removedStack.m_41613_();
            if (!removedStack.m_41619_() && totalTaken>=amount) {
              return new Result();
            }
          }
        }

        return new Result("I could not take the selected item from your inventory...");
      });
  }

  public interface Action {
    Result execute(Responses.InvPosition invPos, AbstractContainerMenu container, Inventory playerInventory, String... args);
  }

  /**
   * A successful result always carries an empty failMessage; the one-argument constructor marks
   * failure.
   */
  public static class Result {
    public final boolean success;
    public final String failMessage;
    public Result(String failMessage) {
      this.success = false;
      this.failMessage = failMessage;
    }
    public Result() {
      this.success = true;
      this.failMessage = "";
    }
  }

  /**
   * An unknown name gives a failure naming the action rather than an exception; args may be null,
   * which each built-in action checks for.
   */
  public static Result execute(String name, String[] args, Responses.InvPosition invPos,
    AbstractContainerMenu container, Inventory playerInventory) {
    Action a = actions.get(name);
    if (a != null) {
      return a.execute(invPos, container, playerInventory, args);
    }
    return new Result("I did not know how to perform an action: "+name);
  }
}
