// Stands in for Bukkit's Inventory: a titled chest of slots.
package org.bukkit.inventory;

public class Inventory {

    private final ItemStack[] slots;
    private final String title;

    public Inventory(int size, String title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return slots.length;
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    /**
     * Fills first empty slots without stacking and silently drops overflow; Bukkit stacks and
     * returns the leftovers.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int slot = 0; slot < slots.length; slot++) {
                if (slots[slot] == null) {
                    slots[slot] = item;
                    break;
                }
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title + " (" + slots.length + " slots)");
        for (int slot = 0; slot < slots.length; slot++) {
            if (slots[slot] != null) text.append(" | ").append(slot).append(": ").append(slots[slot]);
        }
        return text.toString();
    }
}
