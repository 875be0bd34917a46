// Stands in for Bukkit's FileConfiguration: a YAML file read with SnakeYAML; one that can't be read is empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

    public FileConfiguration(Map<?, ?> values) {
        super("", values == null ? new HashMap<>() : values);
    }

    public static FileConfiguration load(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // Invalid YAML throws here, where Bukkit's loadConfiguration logs it and returns an
            // empty configuration.
            return new FileConfiguration(new Yaml().load(in));
        } catch (IOException e) {
            return new FileConfiguration(null);
        }
    }

    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration copyDefaults(boolean copyDefaults) {
        return this;
    }
}
