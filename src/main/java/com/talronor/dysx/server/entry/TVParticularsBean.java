/*
 * Holds the details of one item as a mutable bean. Almost every field has a plain getter and
 * setter that store and return the value unchanged. Most values are kept as strings, a few flags
 * and counters are ints, and banner, share and ad data sit in nested objects held by reference.
 * Only three getters change what they return: the score is capped at "10", an empty danmu flag
 * reads as "0", and news types "14" and "15" read as "12". getTongJiNews_type keeps the stored
 * type, and setters never check their input, so an unset reference field usually reads back as
 * null.
 */
package com.talronor.dysx.server.entry;

import android.text.TextUtils;

import java.util.List;

/**
 * Fields are declared in several places across the body, some below the getters that use them.
 * Java resolves a field wherever it is declared in the class, so look through the whole body for a
 * field's type and default before changing it.
 */
public class TVParticularsBean {
    /**
     * Null until setBanner_list is called, and the half and whole lists inside it can be null as
     * well, so a reader must check both levels before walking the banners.
     */
    private BannerListBean banner_list;
    private String collect_count;
    /**
     * An explicit 0 is the same as Java's int default, so a fresh bean reports 0 from getIs_down
     * until a setter runs.
     */
    private int is_down = 0;
    private String is_collect;
    /**
     * Stored exactly as given, including null or an empty string; the mapping to "0" happens only
     * on read, in getIs_open_danmu.
     */
    private String is_open_danmu;
    private String is_traceup;
    private FgInfoBean fg_info;
    /**
     * Held by reference: the setter keeps the passed object, so later changes to that object show
     * through getTable_plaque_ad_data.
     */
    private TvADEntry.TablePlaque table_plaque_ad_data;

    public int getIs_down() {
        return is_down;
    }

    /**
     * Unlike most flags here this one is an int, so compare it as a number rather than against a
     * string such as "1".
     */
    public void setIs_down(int is_down) {
        this.is_down = is_down;
    }

    public FgInfoBean getFg_info() {
        return fg_info;
    }

    public void setFg_info(FgInfoBean fg_info) {
        this.fg_info = fg_info;
    }


    public String getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(String collect_count) {
        this.collect_count = collect_count;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getIs_traceup() {
        return is_traceup;
    }

    public void setIs_traceup(String is_traceup) {
        this.is_traceup = is_traceup;
    }

    /**
     * The backing field is declared further down beside the traceup fields; as an int it reads 0
     * until it is set.
     */
    public int getBroadcast_reporting_time() {
        return broadcast_reporting_time;
    }

    public void setBroadcast_reporting_time(int broadcast_reporting_time) {
        this.broadcast_reporting_time = broadcast_reporting_time;
    }

    public int getIs_show_traceup_btn() {
        return is_show_traceup_btn;
    }

    public void setIs_show_traceup_btn(int is_show_traceup_btn) {
        this.is_show_traceup_btn = is_show_traceup_btn;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes colours
     * changes this bean; null until set.
     */
    public List<String> getTraceup_btn_bg_color() {
        return traceup_btn_bg_color;
    }

    public void setTraceup_btn_bg_color(List<String> traceup_btn_bg_color) {
        this.traceup_btn_bg_color = traceup_btn_bg_color;
    }

    public String getTraceup_btn_color() {
        return traceup_btn_color;
    }

    public void setTraceup_btn_color(String traceup_btn_color) {
        this.traceup_btn_color = traceup_btn_color;
    }

    public String getLabel_text() {
        return label_text;
    }

    public void setLabel_text(String label_text) {
        this.label_text = label_text;
    }

    /**
     * Both game-score flags are ints declared further down and read 0 on a fresh bean.
     */
    public int getIs_show_game_score_wall() {
        return is_show_game_score_wall;
    }

    public void setIs_show_game_score_wall(int is_show_game_score_wall) {
        this.is_show_game_score_wall = is_show_game_score_wall;
    }

    public int getIs_show_game_score_gid() {
        return is_show_game_score_gid;
    }

    public void setIs_show_game_score_gid(int is_show_game_score_gid) {
        this.is_show_game_score_gid = is_show_game_score_gid;
    }

    /**
     * From here most counts, times and flags are kept as text, so any arithmetic or comparison
     * needs the caller to parse them first, as getScore does for score.
     */
    private String act;
    private String title;
    private String area;
    private String desc;
    private String is_open_carb_button;
    private String news_id;
    private String cat;
    private String add_time;
    private String news_type;
    private String har_pic;
    private String cdn_har_pic;
    private String dir;
    private String total_count;
    private String duration;
    private String up_count;
    private String playlink_num;
    private String comment;
    private String comment_count;
    private String complete_video_play;
    private String source;
    private String hint;
    private String is_new;

    private String play_seconds;
    private String pubdate;
    private String read_seconds;
    /**
     * Must hold a number before getScore is called, because that getter parses it on every read.
     */
    private String score;
    private String track_desc;
    private String share_count;
    private String hit_count;
    private String show_web_link;
    private String preview_count;
    private String ver_pic;

    /**
     * Kept as a string like the other ids here, so comparing two ids with equals checks their
     * exact text, including any leading zeros.
     */
    private String read_pl_id;
    private String read_playlink_num;
    private String is_ticket;
    private String is_rec;
    private String tag;
    private String is_search;
    private String umeng_tag;
    /**
     * The explicit 0 matches the int default; a bean built without calling the setter reports 0.
     */
    private int delect_select_site = 0;

    /**
     * Declared here but reached through the getters and setters near the top of the class.
     */
    private int is_show_game_score_wall;
    private int is_show_game_score_gid;

    public VideoModel.ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(VideoModel.ShareInfo share_info) {
        this.share_info = share_info;
    }

    /**
     * Held by reference like the other nested objects; null until setShare_info is called.
     */
    private VideoModel.ShareInfo share_info;

    public String getRead_count() {
        return read_count;
    }

    public void setRead_count(String read_count) {
        this.read_count = read_count;
    }

    private String read_count;
    /**
     * Read and written through getTraceup_btn_bg_color and its setter near the top; the list
     * reference itself is stored.
     */
    private List<String> traceup_btn_bg_color;
    private String traceup_btn_color;
    private int is_show_traceup_btn;
    /**
     * Int field, so a fresh bean reports 0 from getBroadcast_reporting_time.
     */
    private int broadcast_reporting_time;

    public BannerListBean getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(BannerListBean banner_list) {
        this.banner_list = banner_list;
    }

    private String label_text;

    public TvADEntry.TablePlaque getTable_plaque_ad_data() {
        return table_plaque_ad_data;
    }

    public void setTable_plaque_ad_data(TvADEntry.TablePlaque table_plaque_ad_data) {
        this.table_plaque_ad_data = table_plaque_ad_data;
    }

    public String getIs_search() {
        return is_search;
    }

    public void setIs_search(String is_search) {
        this.is_search = is_search;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getIs_rec() {
        return is_rec;
    }

    public void setIs_rec(String is_rec) {
        this.is_rec = is_rec;
    }


    public String getIs_ticket() {
        return is_ticket;
    }

    public void setIs_ticket(String is_ticket) {
        this.is_ticket = is_ticket;
    }

    public String getRead_pl_id() {
        return read_pl_id;
    }

    public void setRead_pl_id(String read_pl_id) {
        this.read_pl_id = read_pl_id;
    }

    public String getRead_playlink_num() {
        return read_playlink_num;
    }

    public void setRead_playlink_num(String read_playlink_num) {
        this.read_playlink_num = read_playlink_num;
    }

    public String getVer_pic() {
        return ver_pic;
    }

    public void setVer_pic(String ver_pic) {
        this.ver_pic = ver_pic;
    }

    public String getPreview_count() {
        return preview_count;
    }

    public void setPreview_count(String preview_count) {
        this.preview_count = preview_count;
    }

    public String getShow_web_link() {
        return show_web_link;
    }

    public void setShow_web_link(String show_web_link) {
        this.show_web_link = show_web_link;
    }

    public String getHit_count() {
        return hit_count;
    }

    public void setHit_count(String hit_count) {
        this.hit_count = hit_count;
    }

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public String getTrack_desc() {
        return track_desc;
    }

    public void setTrack_desc(String track_desc) {
        this.track_desc = track_desc;
    }

    public String getComplete_video_play() {
        return complete_video_play;
    }

    public void setComplete_video_play(String complete_video_play) {
        this.complete_video_play = complete_video_play;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getIs_open_carb_button() {
        return is_open_carb_button;
    }

    public void setIs_open_carb_button(String is_open_carb_button) {
        this.is_open_carb_button = is_open_carb_button;
    }

    public String getPlay_seconds() {
        return play_seconds;
    }

    public void setPlay_seconds(String play_seconds) {
        this.play_seconds = play_seconds;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getRead_seconds() {
        return read_seconds;
    }

    public void setRead_seconds(String read_seconds) {
        this.read_seconds = read_seconds;
    }

    // Scores of 10 or more are shown as "10"
    public String getScore() {
        // Float.parseFloat needs numeric text: a null score throws NullPointerException and text
        // such as "abc" throws NumberFormatException, so score must be set first. For example
        // "10.0" and "12" both give "10", since each parses to at least 10.
        if (Float.parseFloat(this.score) >= 10) {
            return "10";
        }
        // Below 10 the stored text is returned unchanged rather than reformatted, so "8.50" stays
        // "8.50" and "7" stays "7".
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIs_open_danmu() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both read as "0";
        // any other value, even " ", is returned untouched.
        return TextUtils.isEmpty(is_open_danmu) ? "0" : is_open_danmu;
    }

    public void setIs_open_danmu(String is_open_danmu) {
        this.is_open_danmu = is_open_danmu;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    // Types "14" and "15" are reported as "12"
    public String getNews_type() {
        // A null or empty type is returned as it is, and that check also keeps equals from being
        // called on null. Otherwise "15" or "14" yields "12", and any other value, such as "3",
        // passes through unchanged.
        return TextUtils.isEmpty(this.news_type)?this.news_type:this.news_type.equals("15") || this.news_type.equals("14")?"12":this.news_type;
    }

    // The stored type, without the mapping of getNews_type
    public String getTongJiNews_type() {
        // For example a stored "15" comes back as "15" here but as "12" from getNews_type; a null
        // type is null from both.
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public String getHar_pic() {
        return har_pic;
    }

    public void setHar_pic(String har_pic) {
        this.har_pic = har_pic;
    }

    public String getCdn_har_pic() {
        return cdn_har_pic;
    }

    public void setCdn_har_pic(String cdn_har_pic) {
        this.cdn_har_pic = cdn_har_pic;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    /**
     * Kept as text, so any caller that needs seconds or a time format must parse it itself.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUp_count() {
        return up_count;
    }

    public void setUp_count(String up_count) {
        this.up_count = up_count;
    }

    public String getPlaylink_num() {
        return playlink_num;
    }

    public void setPlaylink_num(String playlink_num) {
        this.playlink_num = playlink_num;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getUmeng_tag() {
        return umeng_tag;
    }

    public void setUmeng_tag(String umeng_tag) {
        this.umeng_tag = umeng_tag;
    }

    /**
     * Returns the int flag, which is 0 unless setDelect_select_site stored another value.
     */
    public int getDelect_select_site() {
        return delect_select_site;
    }

    public void setDelect_select_site(int delect_select_site) {
        this.delect_select_site = delect_select_site;
    }

    /**
     * The backing field is declared just below this setter; it is a string and null until set.
     */
    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    private String is_vip;

    /**
     * Groups two banner lists. Nothing in this class fills or checks them, so either can be null
     * or empty, and their order is whatever the setter was given.
     */
    public static class BannerListBean {

        /**
         * The half and whole lists hold different element types, so each list only accepts its own
         * kind of banner.
         */
        private List<HalfBean> half;
        private List<WholeBean> whole;

        public List<HalfBean> getHalf() {
            return half;
        }

        public void setHalf(List<HalfBean> half) {
            this.half = half;
        }

        public List<WholeBean> getWhole() {
            return whole;
        }

        public void setWhole(List<WholeBean> whole) {
            this.whole = whole;
        }

        /**
         * HalfBean and WholeBean declare the same fields but are separate, unrelated types, so
         * neither can be put in the other's list, and code that reads both must handle each type
         * on its own.
         */
        public static class HalfBean {
            private String banner_id;
            private String title;
            private String img_url;
            private String jump_type;
            private String jump_link;
            /**
             * Start and end times are kept as raw text with no parsing, so any window check must
             * parse them first.
             */
            private String start_time;
            private String end_time;
            private String status;
            /**
             * sort is a string, so sorting on it as text puts "10" before "9"; parse it to an int
             * before ordering banners by it.
             */
            private String sort;
            private String app_id;
            private String add_time;
            private String update_time;
            private String type;
            /**
             * Kept as text like the other flags here, so compare it with equals rather than as a
             * boolean or number.
             */
            private String is_timing;

            public String getBanner_id() {
                return banner_id;
            }

            public void setBanner_id(String banner_id) {
                this.banner_id = banner_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getJump_type() {
                return jump_type;
            }

            public void setJump_type(String jump_type) {
                this.jump_type = jump_type;
            }

            public String getJump_link() {
                return jump_link;
            }

            public void setJump_link(String jump_link) {
                this.jump_link = jump_link;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getApp_id() {
                return app_id;
            }

            public void setApp_id(String app_id) {
                this.app_id = app_id;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIs_timing() {
                return is_timing;
            }

            public void setIs_timing(String is_timing) {
                this.is_timing = is_timing;
            }
        }

        /**
         * Mirrors HalfBean field for field; keeping the two in step is left to whoever edits them.
         */
        public static class WholeBean {
            private String banner_id;
            private String title;
            private String img_url;
            private String jump_type;
            private String jump_link;
            /**
             * As in HalfBean, start and end times stay as unparsed text.
             */
            private String start_time;
            private String end_time;
            private String status;
            /**
             * Also text, so "10" sorts before "9" unless it is parsed to an int before ordering.
             */
            private String sort;
            private String app_id;
            private String add_time;
            private String update_time;
            private String type;
            /**
             * A string flag, null until setIs_timing runs, so guard against null before calling
             * equals on it.
             */
            private String is_timing;

            public String getBanner_id() {
                return banner_id;
            }

            public void setBanner_id(String banner_id) {
                this.banner_id = banner_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getJump_type() {
                return jump_type;
            }

            public void setJump_type(String jump_type) {
                this.jump_type = jump_type;
            }

            public String getJump_link() {
                return jump_link;
            }

            public void setJump_link(String jump_link) {
                this.jump_link = jump_link;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getApp_id() {
                return app_id;
            }

            public void setApp_id(String app_id) {
                this.app_id = app_id;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIs_timing() {
                return is_timing;
            }

            public void setIs_timing(String is_timing) {
                this.is_timing = is_timing;
            }
        }
    }
}
