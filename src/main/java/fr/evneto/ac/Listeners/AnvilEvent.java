/*
 * Colors the name a player types in an anvil. When the result is prepared, it records the raw
 * typed text on the result item and puts the raw text back on an input that carries such a record.
 * Unless the input's material is blocked, it then rebuilds the display name from segments: "@NAME"
 * segments take the hex stored for that color name, and "&" segments go through the standard
 * ampersand codes. The name and hex lists come from Main, where they share indexes.
 */
package fr.evneto.ac.Listeners;

import fr.evneto.ac.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class AnvilEvent implements Listener {

    final
    Main main;

    public AnvilEvent(Main main) {
        this.main=main;
    }

    @EventHandler
    public void Color(PrepareAnvilEvent event){

        // No result, no meta or an empty rename field leaves the vanilla anvil result untouched.
        if(event.getResult() == null || !event.getResult().hasItemMeta() || event.getInventory().getRenameText().equals("")) return;

        Player player = (Player) event.getView().getPlayer();

        // Material name such as DIAMOND_SWORD, compared with the blacklists, whose keys Main
        // uppercases.
        String Name_check = event.getInventory().getItem(0).getType().toString();

        ItemStack result = event.getResult();
        // getItemMeta returns a copy, so the stored text and any new name reach the result only
        // through setItemMeta at the end.
        ItemMeta meta = result.getItemMeta();
        ItemStack slot0 = event.getInventory().getItem(0);
        ItemMeta meta0 = slot0.getItemMeta();
        String Rename_Text = event.getInventory().getRenameText();
        String final_rename = "";

        PersistentDataContainer Data = meta.getPersistentDataContainer();
        Data.set(new NamespacedKey(Main.getPlugin(),"rename"), PersistentDataType.STRING, Rename_Text);

        // An input renamed earlier through this listener shows its raw typed text again, markers
        // included, instead of the colored name.
        if(meta0.getPersistentDataContainer().has(new NamespacedKey(Main.getPlugin(), "rename"), PersistentDataType.STRING)) {
            meta0.setDisplayName(meta0.getPersistentDataContainer().get(new NamespacedKey(Main.getPlugin(), "rename"), PersistentDataType.STRING));
            slot0.setItemMeta(meta0);
        }

        if(main.getBlackList().contains(Name_check) && main.isSetTrue("Blacklist", Name_check)) {

            // A blacklisted material gets a result equal to the unchanged input, so renaming has
            // no effect.
            event.setResult(event.getInventory().getItem(0));

        } else if(!main.getBlackListColor().contains(Name_check) || !main.isSetTrue("BlacklistColor", Name_check)){

            // A material on the color blacklist with a true value never reaches this block, so its
            // result keeps the plain vanilla rename.
            if(player.hasPermission("ac.use")) {

                if(Rename_Text.contains("&") || Rename_Text.contains("@")){

                    char[] chars = Rename_Text.toCharArray();
                    // Text before the first @ or & is kept as typed; each segment from a marker
                    // onward follows it.
                    final_rename = Rename_Text.split("[@&]", 2)[0];
                    // Each marker starts a segment. For "ab@REDhi&aX" the prefix is "ab", then i=2
                    // yields "@REDhi" and i=8 yields "&aX".
                    for(int i=0;i<chars.length;i++) {

                        if (chars[i] == '@' || chars[i] == '&'){

                            String out = "";

                            for(int j=i;j<chars.length;j++){

                                out = out + chars[j];

                            }

                            // Cut the segment at the next color marker
                            if (main.Matches(out, "@", "&")) {

                                // indexOf starts at 1 to skip the segment's own marker, and the
                                // nearer of the two markers ends the segment.
                                int atIndex = out.indexOf('@', 1);
                                int ampIndex = out.indexOf('&', 1);
                                int end = 0;

                                if(atIndex != -1 && ampIndex != -1) {
                                    if(atIndex < ampIndex)
                                        end = atIndex;
                                    else
                                        end = ampIndex;
                                } else {
                                    if(atIndex == -1 && ampIndex == -1)
                                        end = -1;
                                    else if(atIndex == -1)
                                        end = ampIndex;
                                    else
                                        end = atIndex;
                                }

                                out = out.substring(0, end);

                            }

                            if(out.startsWith("@")){

                                // Name matching is case-sensitive, so "@red" does not match a
                                // stored RED, and a segment whose name matches nothing keeps its
                                // "@" text as typed.
                                for(int k = 0;k<main.colors.size();k++) {

                                    String name = main.colors.get(k), segment = out;
                                    // Only the longest name the segment holds matches, so RED does
                                    // not cut REDDISH short.
                                    if (out.contains("@" + name) && main.colors.stream().noneMatch(other -> other.length() > name.length() && segment.contains("@" + other))) {
                                        // Drops the marker and the color name.
                                        out = out.substring(1 + name.length());
                                        // With RED stored as ff0000, "@REDhi" becomes the color
                                        // code for #ff0000 followed by "hi".
                                        out = ChatColor.of("#" + main.hex.get(k)) + out;
                                    }

                                }

                            } else {

                                // Handles codes such as "&a"; an "&" not followed by a valid code
                                // stays as typed.
                                out = ChatColor.translateAlternateColorCodes('&', out);

                            }

                            final_rename = final_rename + out;

                        }

                    }

                    meta.setDisplayName(final_rename);

                } else {

                    // Text with no marker becomes the name exactly as typed.
                    meta.setDisplayName(Rename_Text);

                }

                result.setItemMeta(meta);
            }
        }
    }
}
