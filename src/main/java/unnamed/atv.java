package unnamed;

/**
 * A leaderboard entry: a the name, b the level, c the rank, d the id.
 */
public class atv {
    public String a;
    public String b;
    public String c;
    public String d;

    public atv(String username, String level, String rank, String autoId) {
        a = username;
        b = level;
        c = rank;
        d = autoId;
    }
}
