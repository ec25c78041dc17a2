package com.games.rishabh.a10games.GameList.POJO;

/**
 * One game of a remote config list. Gson fills the fields from the JSON keys of the same names.
 */
public class GameListPOJO {
    /**
     * Field names must equal the JSON keys, lable included, since Gson matches keys to fields by
     * name.
     */
    private String name, imageurl, gameurl, orientation, script, lable;

    public String getName() {
        return name;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getGameurl() {
        return gameurl;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getScript() {
        return script;
    }

    public String getLable() {
        return lable;
    }
}
