// Stand-in server (no Spigot 1.8.8 server can be had here): a plain host that lets the plug-in run.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class StandInScoreboard implements Scoreboard {
    private final Map<String, StandInObjective> objectives = new LinkedHashMap<String, StandInObjective>();
    private final Map<String, StandInTeam> teams = new LinkedHashMap<String, StandInTeam>();

    public Objective registerNewObjective(String name, String criteria) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        StandInObjective objective = new StandInObjective(name);
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public Team getTeam(String teamName) {
        return teams.get(teamName);
    }

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        StandInTeam team = new StandInTeam();
        teams.put(name, team);
        return team;
    }

    /** The sidebar as the client draws it: highest score first, each entry inside its team's prefix. */
    public List<String> sidebar() {
        List<String> lines = new ArrayList<String>();
        for (final StandInObjective objective : objectives.values()) {
            if (objective.slot == DisplaySlot.SIDEBAR) {
                lines.add("title " + objective.displayName);
                List<String> entries = new ArrayList<String>(objective.scores.keySet());
                entries.sort((a, b) -> objective.scores.get(b) - objective.scores.get(a));
                for (String entry : entries) {
                    lines.add(objective.scores.get(entry) + ": " + prefixOf(entry) + entry);
                }
            }
        }
        return lines;
    }

    /** The prefix of the team that holds the entry, or nothing. */
    public String prefixOf(String entry) {
        for (StandInTeam team : teams.values()) {
            if (team.entries.contains(entry)) {
                return team.prefix;
            }
        }
        return "";
    }

    private class StandInObjective implements Objective {
        private String displayName;
        private DisplaySlot slot;
        private final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

        StandInObjective(String name) {
            this.displayName = name;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setDisplaySlot(DisplaySlot slot) {
            for (StandInObjective other : objectives.values()) {
                if (other.slot == slot) {
                    other.slot = null;
                }
            }
            this.slot = slot;
        }

        public Score getScore(OfflinePlayer player) {
            return getScore(player.getName());
        }

        public Score getScore(final String entry) {
            return new Score() {
                public void setScore(int score) {
                    scores.put(entry, score);
                }
            };
        }
    }

    private class StandInTeam implements Team {
        private String prefix = "";
        private String displayName;
        private final Set<String> entries = new LinkedHashSet<String>();

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public void addPlayer(OfflinePlayer player) {
            addEntry(player.getName());
        }

        /** An entry belongs to one team of a board at a time. */
        public void addEntry(String entry) {
            for (StandInTeam team : teams.values()) {
                team.entries.remove(entry);
            }
            entries.add(entry);
        }
    }
}
