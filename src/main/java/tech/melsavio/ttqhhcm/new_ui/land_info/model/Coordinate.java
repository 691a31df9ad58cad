package tech.melsavio.ttqhhcm.new_ui.land_info.model;

/**
 * One VN-2000 row of the coordinate search: its number and its X and Y texts as typed.
 */
public class Coordinate {
    private int index;
    /**
     * The texts are kept as typed and not checked here; an empty string is kept too.
     */
    private String x;
    private String y;

    public Coordinate(int index, String x, String y) {
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }
}
