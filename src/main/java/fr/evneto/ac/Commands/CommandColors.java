/*
 * Handles the colors command for players, with three subcommands, each behind its own permission:
 * list shows every stored color name drawn in its own color, remove or delete drops a name, and
 * add stores a name with a six-digit hex value. Every change is written through Main's config
 * wrapper, saved and reloaded. Main's name and hex lists are then rebuilt, so they stay aligned by
 * index for the listener and for later lookups.
 */
package fr.evneto.ac.Commands;

import fr.evneto.ac.Main;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandColors implements CommandExecutor {

    final
    Main main;

    public CommandColors(Main main) {
        this.main=main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Reloading first means a hand edit of the config file is seen by this call's checks.
        main.data.reloadConfig();

        if (sender instanceof  Player){

            Player player =(Player)sender;

            if(label.equalsIgnoreCase("colors")){

                // The three subcommand checks run in turn, so a player lacking one permission or
                // giving another argument count simply reaches the next check.
                if(sender.hasPermission("ac.list")){
                    if(args.length==1){
                        if(args[0].equalsIgnoreCase("list")){

                            // Rebuilds cmdc from the reloaded config before it is printed, so the
                            // listing shows the names as they are now, each colored with its own
                            // hex.
                            main.getCmdc();
                            player.sendMessage(Arrays.toString(main.cmdc.toArray()));
                            main.data.reloadConfig();
                            return true;
                        }
                    }
                }

                if(sender.hasPermission("ac.delete")){
                    if(args.length==2){
                        if(args[0].equalsIgnoreCase("remove") || args[0].equalsIgnoreCase("delete")){
                            // Names are kept uppercased, so the lookup, the message's color and
                            // the removal all use the uppercased name.
                            if (main.data.getConfig().contains("Colors."+ args[1].toUpperCase())){

                                // Sent before the key is removed, because toHexColor looks the
                                // name up in the color list and the name must still be there.
                                player.sendMessage(ChatColor.GREEN+"[AC] Goodbye "+ main.toHexColor(args[1],args[1].toUpperCase())+ChatColor.GREEN+" !");

                                main.data.getConfig().set("Colors."+args[1].toUpperCase(),null);
                                main.data.saveConfig();
                                main.data.reloadConfig();
                                // Colors must be rebuilt before hex, since getHex walks the color
                                // list to read each value.
                                main.getColors();
                                main.getHex();
                            }
                             else {

                                player.sendMessage(ChatColor.RED+"[AC] "+args[1].toUpperCase()+ " not in Colors List : use /colors list to see all colors available !");

                            }
                            return true;
                        }
                    }
                }
               if(sender.hasPermission("ac.add")){
                   if(args.length==3){

                       if(args[0].equalsIgnoreCase("add")){

                           if(!main.data.getConfig().contains("Colors."+ args[1].toUpperCase())){
                               // getHex rebuilds the list from config here, so a hex already
                               // stored under another name is refused.
                               if(!main.getHex().contains(args[2])) {

                                   // Only six lowercase hex digits are accepted, the form ChatColor.of
                                   // reads, and matches requires the whole argument to fit, e.g.
                                   // "ff8800" passes and "FF8800" does not.
                                   Pattern colorPattern = Pattern.compile("[0-9a-f]{6}");
                                   Matcher m = colorPattern.matcher(args[2]);

                                   if(m.matches()) {

                                       main.data.getConfig().set("Colors."+args[1].toUpperCase(),args[2]);
                                       main.data.saveConfig();
                                       main.data.reloadConfig();
                                       main.getColors();
                                       main.getHex();

                                       // Sent only after the lists are rebuilt, so toHexColor
                                       // finds the new name.
                                       player.sendMessage(ChatColor.GREEN+"[AC] Color "+main.toHexColor(args[2],args[1].toUpperCase())+ChatColor.GREEN+" is added to config with name "+ main.toHexColor(args[1],args[1].toUpperCase()));

                                   } else {
                                       player.sendMessage(ChatColor.RED+"[AC] Hex Wrong format");
                                   }

                               } else {

                                   // The name and hex lists share indexes, so the position of the
                                   // hex gives the name that owns it.
                                   String existingName = main.getColors().get(main.getHex().indexOf(args[2]));

                                   player.sendMessage(ChatColor.RED+"[AC] " + main.toHexColor(args[2],existingName)+ChatColor.RED+" Hex is already in config file as name : " + main.toHexColor(existingName,existingName));

                               }

                           } else {

                               player.sendMessage(ChatColor.RED+"[AC] "+ main.toHexColor(args[1],args[1].toUpperCase()).toUpperCase()+ChatColor.RED+" name is already register in config File !");

                           }

                       }


                   }
               }
                // Any colors command from a player is reported as handled, even when no subcommand
                // or permission matched, so Bukkit shows no usage text. Non-players and other
                // labels return false.
                return true;

            }



        }

        return false;
    }
}
