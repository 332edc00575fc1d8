package unnamed;

/**
 * A leaderboard entry: a the name, b the level, c the rank, d the id. The board is stored as JSON
 * under these one-letter names.
 */
public class LeaderboardEntry {
    public String a;
    public String b;
    public String c;
    public String d;

    public LeaderboardEntry(String username, String level, String rank, String autoId) {
        a = username;
        b = level;
        c = rank;
        d = autoId;
    }
}
