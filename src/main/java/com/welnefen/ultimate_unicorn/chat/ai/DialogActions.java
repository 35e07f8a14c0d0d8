package com.welnefen.ultimate_unicorn.chat.ai;

import java.util.HashMap;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.StringTextComponent;

//
// Various actions that may be taken as a result of a conversation affecting
// state in the Minecraft world as a result of the conversation, e.g. if
// you talk to an NPC.
//
public class DialogActions {

  /**
   * Keyed by the action name used in dialog JSON; execute reports an unknown name as a failed
   * Result, not an exception.
   */
  public static HashMap<String, Action> actions = new HashMap<>();

  static {
    // Give an item to the player
    actions.put("give", (invPos, container, playerInventory, args) -> {
        int amount = 1;
        String itemName = "";
        String hoverText = null;
        if (args != null) {
          if (args.length>0) {
            try {
              // Plain assignment cannot throw NumberFormatException; the catch does nothing here.
              itemName = args[0];
            }
            catch (NumberFormatException e) {
              e.printStackTrace();
            }
          }
          if (args.length > 1) {
            try {
              // A bad number is printed and the amount stays 1.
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
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74778_a("id",itemName);
        // Count is stored as a byte, so amounts above 127 wrap, and 256 becomes 0, giving an empty
        // stack.
        nbt.func_74774_a("Count",(byte)amount);
        ItemStack stack = ItemStack.func_199557_a(nbt);
        // An unknown item id or a zero count gives an empty stack, reported as a failure rather
        // than handing out nothing.
        if (stack.func_190926_b()) {
          return new Result("Huh, I couldn't find the item I wanted to give you. Maybe it doesn't actually exist? Yeah, I'm confused, too. You should definitely report this to someone.");
        }

        if (hoverText != null) {
          stack.func_200302_a(new StringTextComponent(hoverText));
        }

        // Added with the player's inventory's add method; a false result is reported as a full
        // inventory.
        boolean success = playerInventory.func_70441_a(stack);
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
        if (invPos != null) {
          ItemStack stack = null;
          switch (invPos.loc) {
            case "selected":
              // Success only means something was removed; a slot holding fewer than amount still
              // succeeds with a partial take.
              stack = playerInventory.func_70298_a(playerInventory.field_70461_c, amount);
              if (!stack.func_190926_b()) {
                return new Result();
              }
              break;
            case "offhand":
              // Uses the last slot of the whole inventory as the offhand slot.
              stack = playerInventory.func_70298_a(playerInventory.func_70302_i_() - 1, amount);
              if (!stack.func_190926_b()) {
                return new Result();
              }
              break;
            case "inventory":
              // The slot number comes from the InvPosition given by the matched response.
              stack = playerInventory.func_70298_a(invPos.pos, amount);
              if (!stack.func_190926_b()) {
                return new Result();
              }
              break;
            default:
              break;
          }
        }
        return new Result("I could not take the selected item from your inventory...");
      });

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
        for (int i = 0; i < playerInventory.field_70462_a.size(); i++) {
          ItemStack stack = playerInventory.field_70462_a.get(i);
          // Compares translation keys, so itemType must be the item's key string, not its registry
          // name.
          if (stack.func_77977_a().equals(itemType)) {
            total += stack.func_190916_E();
            // First pass only counts, stopping once enough is found, so nothing is removed unless
            // the full amount is available.
            if (total>=amount) {
              break;
            }
          }
        }
        // Offhand is counted only when the main slots fall short, matching the removal order
        // below.
        ItemStack stack = playerInventory.field_184439_c.get(0);
        if (total<amount) {
          if (stack.func_77977_a().equals(itemType)) {
            total += stack.func_190916_E();
          }
        }

        if (total>=amount) {
          // if we get here, we know we will succeed and we have enough of the right type....
          int totalTaken = 0;
          for (int i = 0; i < playerInventory.field_70462_a.size(); i++) {
            stack = playerInventory.field_70462_a.get(i);
            if (stack.func_77977_a().equals(itemType)) {
              // Asks only for what is still missing, so later stacks are taken from only as
              // needed.
              ItemStack removedStack = playerInventory.func_70298_a(i, amount-totalTaken);
              totalTaken += removedStack.func_190916_E();
              // The total can reach amount only on a slot that removed something, so this returns
              // right after the slot that completes it.
              if (!removedStack.func_190926_b() && totalTaken>=amount) {
                return new Result();
              }
            }
          }
          stack = playerInventory.field_184439_c.get(0);
          if (stack.func_77977_a().equals(itemType)) {
            ItemStack removedStack = playerInventory.func_70298_a(playerInventory.func_70302_i_() - 1, amount-totalTaken);
            totalTaken += removedStack.func_190916_E();
            if (!removedStack.func_190926_b() && totalTaken>=amount) {
              return new Result();
            }
          }
        }

        return new Result("I could not take the selected item from your inventory...");
      });
  }

  public interface Action {
    Result execute(Responses.InvPosition invPos, Container container, PlayerInventory playerInventory, String... args);
  }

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

  public static Result execute(String name, String[] args, Responses.InvPosition invPos,
    Container container, PlayerInventory playerInventory) {
    Action a = actions.get(name);
    if (a != null) {
      return a.execute(invPos, container, playerInventory, args);
    }
    return new Result("I did not know how to perform an action: "+name);
  }
}
