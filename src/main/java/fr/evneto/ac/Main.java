/*
 * Plugin entry point that owns the config wrapper and the in-memory lists that the command and the
 * anvil listener read. Each getter empties its list in place, reloads the config and refills it,
 * so callers keep one shared list object that stays current. Colors and hex are filled in the same
 * order, which makes a name's index also its hex's index. onEnable registers the command and the
 * listener, loads all five lists, then stores the instance for the static getter.
 */
package fr.evneto.ac;

import fr.evneto.ac.Commands.CommandColors;
import fr.evneto.ac.Listeners.AnvilEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {


    public DataManager data;

    private static Main plugin;

    public List<String> colors = new ArrayList<>();
    public List<String> hex = new ArrayList<>();
    public List<String> blacklistColor = new ArrayList<>();
    public List<String> blacklist = new ArrayList<>();
    public List<String> cmdc = new ArrayList<>();

    @Override
    public void onEnable() {

        Bukkit.getConsoleSender().sendMessage("[AC] "+ ChatColor.DARK_GREEN+"ON");
        data = new DataManager(this);
        getCommand("colors").setExecutor(new CommandColors(this));
        getServer().getPluginManager().registerEvents(new AnvilEvent(this) , this);
        getColors();
        getHex();
        getBlackListColor();
        getBlackList();
        getCmdc();
        plugin = this;
    }

    @Override
    public void onDisable() {

        Bukkit.getConsoleSender().sendMessage("[AC] "+ChatColor.DARK_RED+"OFF");

    }


    public List<String> getColors(){


        // removeAll with the list itself empties it while keeping the same object the other
        // classes hold.
        colors.removeAll(colors);
        data.reloadConfig();

        // Keys are kept as written in the file; the command only ever writes uppercase ones.
        for (String colorName : data.getConfig().getConfigurationSection("Colors").getKeys(false))
        {

            colors.add(colorName);

        }

        return colors;

    }

    public List<String> getHex(){

        hex.removeAll(hex);
        data.reloadConfig();
        // Reads each color's value in colors order, so getColors must run first for the two lists
        // to line up.
        for(int i=0;i<colors.size();i++) {

            hex.add(data.getConfig().getString("Colors."+ colors.get(i)));

        }
        return hex;
    }

    public List<String> getBlackListColor(){
        blacklistColor.removeAll(blacklistColor);
        data.reloadConfig();
        // Uppercased to match Material names such as DIAMOND_SWORD.
        for (String name : data.getConfig().getConfigurationSection("BlacklistColor").getKeys(false)) blacklistColor.add(name.toUpperCase());

        return blacklistColor;
    }

    public List<String> getBlackList(){
        blacklist.removeAll(blacklist);
        data.reloadConfig();
        for (String name : data.getConfig().getConfigurationSection("Blacklist").getKeys(false)) blacklist.add(name.toUpperCase());

        return blacklist;
    }

    /** Keys are listed uppercased, so an item's value is read under its key as written in the section. */
    public boolean isSetTrue(String section, String name){
        // For example, a Blacklist key diamond_sword whose value reads "true" matches
        // "DIAMOND_SWORD", since the key is compared ignoring case.
        return data.getConfig().getConfigurationSection(section).getKeys(false).stream().filter(name::equalsIgnoreCase).anyMatch(key -> data.getConfig().getString(section+"."+key).contains("true"));
    }

    public List<String> getCmdc(){
        cmdc.removeAll(cmdc);
        data.reloadConfig();
        getColors();
        // Each entry is the name in its own hex color followed by a white reset, with the hex read
        // straight from config rather than from the hex list.
        for(int i=0; i<colors.size(); i++) cmdc.add(net.md_5.bungee.api.ChatColor.of("#"+data.getConfig().getString("Colors."+ colors.get(i))) + colors.get(i)+ChatColor.WHITE);

        return cmdc;
    }

    public String toHexColor(String txt,String name) {

        // Rebuilds hex on every call. The name must be in colors, and the text is prefixed with
        // that color's code.
        return net.md_5.bungee.api.ChatColor.of("#" + getHex().get(colors.indexOf(name))) +txt;

    }

    public boolean Matches(String text, String regex, String regex2) {

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        Pattern pattern2 = Pattern.compile(regex2);
        Matcher matcher2 = pattern2.matcher(text);

        // find(1) starts searching after the first character, so "@RED&a" gives true and "@RED"
        // gives false.
        return matcher.find(1) || matcher2.find(1);
    }

    public static Main getPlugin(){
        return plugin;
    }

}
