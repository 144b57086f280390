package com.talronor.dysx.server.entry;

import java.util.ArrayList;

/**
 * The release calendar: the days, and for each day the videos released on it.
 */
public class ChaseListInfo {
    private ArrayList<DayList> day_list;
    private ArrayList<ArrayList<VideoModel>> list;

    public ArrayList<DayList> getDay_list() {
        return day_list;
    }

    public ArrayList<ArrayList<VideoModel>> getList() {
        return list;
    }

    public static class DayList {
        private String week;
        private String date;

        public String getWeek() {
            return week;
        }

        public String getDate() {
            return date;
        }
    }
}
