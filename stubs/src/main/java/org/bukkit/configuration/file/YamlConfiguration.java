// Stand-in for the Spigot 1.8.8 API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Reads and writes YAML through snakeyaml, in block style as the real one does. */
public class YamlConfiguration extends FileConfiguration {
    private static Yaml yaml() {
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        dumper.setIndent(2);
        dumper.setAllowUnicode(true);
        return new Yaml(dumper);
    }

    @Override
    public String saveToString() {
        String dump = yaml().dump(toMap());
        return dump.equals("{}\n") ? "" : dump;
    }

    @Override
    public void loadFromString(String contents) {
        map.clear();
        Object input = yaml().load(contents);
        // A top level that is not a map is ignored here; Bukkit throws
        // InvalidConfigurationException.
        if (input instanceof Map) {
            fromMap((Map<?, ?>) input);
        }
    }

    /** A missing or broken file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (FileNotFoundException ex) {
            // an absent file is an empty configuration
        } catch (Exception ex) {
            System.err.println("Cannot load " + file + ": " + ex);
        }
        return config;
    }
}
