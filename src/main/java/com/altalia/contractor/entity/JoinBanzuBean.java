/*
 * Holds a group record: numeric id, creator, flags and member count, text details, one nested
 * ConinfoBean for the contact and a list of WorktypecountBean pairs. Both nested classes are
 * static and Serializable like the outer class, so a whole JoinBanzuBean, nested parts included,
 * can be serialized together. Every accessor reads or writes its field directly, with no copying
 * or checking.
 */
package com.altalia.contractor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Group summary shown when joining: base fields plus nested contact info and per-trade counts.
 */
public class JoinBanzuBean implements Serializable {

    /**
     * Numeric fields default to 0 when never set, so a missing id and an id of 0 look the same.
     */
    private int id;
    private String groupname;
    private String grouptel;
    private int createuid;
    private String groupintruduction;
    /**
     * hascar and hasmoto are Strings while isauth and is_per_join_labor are ints, so flag-like
     * fields do not share one type.
     */
    private String hascar;
    private String hasmoto;
    private String photourl;
    private String createdate;
    private int isauth;
    private int is_per_join_labor;
    /**
     * Stays null until set, so callers must check for null before reading contact details.
     */
    private ConinfoBean coninfo;
    private int count_user;
    /**
     * Stays null until set; an empty list and a missing list are different cases.
     */
    private List<WorktypecountBean> worktypecount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getGrouptel() {
        return grouptel;
    }

    public void setGrouptel(String grouptel) {
        this.grouptel = grouptel;
    }

    public int getCreateuid() {
        return createuid;
    }

    public void setCreateuid(int createuid) {
        this.createuid = createuid;
    }

    public String getGroupintruduction() {
        return groupintruduction;
    }

    public void setGroupintruduction(String groupintruduction) {
        this.groupintruduction = groupintruduction;
    }

    public String getHascar() {
        return hascar;
    }

    public void setHascar(String hascar) {
        this.hascar = hascar;
    }

    public String getHasmoto() {
        return hasmoto;
    }

    public void setHasmoto(String hasmoto) {
        this.hasmoto = hasmoto;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public int getIs_per_join_labor() {
        return is_per_join_labor;
    }

    public void setIs_per_join_labor(int is_per_join_labor) {
        this.is_per_join_labor = is_per_join_labor;
    }

    public ConinfoBean getConinfo() {
        return coninfo;
    }

    public void setConinfo(ConinfoBean coninfo) {
        this.coninfo = coninfo;
    }

    public int getCount_user() {
        return count_user;
    }

    public void setCount_user(int count_user) {
        this.count_user = count_user;
    }

    /**
     * Returns the stored list itself, so changes made by a caller also change this bean.
     */
    public List<WorktypecountBean> getWorktypecount() {
        return worktypecount;
    }

    public void setWorktypecount(List<WorktypecountBean> worktypecount) {
        this.worktypecount = worktypecount;
    }

    /**
     * Contact person of the group.
     */
    public static class ConinfoBean implements Serializable {

        private String wname;
        private String gender;
        private String enterprisename;
        /**
         * isactive and isright are ints, and any value is stored as given.
         */
        private int isactive;
        private int isright;
        private String telno;
        private String photourl;
        /**
         * wage is an int, so it can hold only whole numbers.
         */
        private int wage;
        private int id;
        /**
         * A boolean field named is_realauth gets the getter isIs_realauth under the usual JavaBean
         * rule of prefixing boolean getters with is.
         */
        private boolean is_realauth;
        /**
         * census is plain text with no fixed set of values enforced here.
         */
        private String census;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTelno() {
            return telno;
        }

        public void setTelno(String telno) {
            this.telno = telno;
        }

        public String getPhotourl() {
            return photourl;
        }

        public void setPhotourl(String photourl) {
            this.photourl = photourl;
        }

        public int getWage() {
            return wage;
        }

        public void setWage(int wage) {
            this.wage = wage;
        }

        public String getWname() {
            return wname;
        }

        public void setWname(String wname) {
            this.wname = wname;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getEnterprisename() {
            return enterprisename;
        }

        public void setEnterprisename(String enterprisename) {
            this.enterprisename = enterprisename;
        }

        public int getIsactive() {
            return isactive;
        }

        public void setIsactive(int isactive) {
            this.isactive = isactive;
        }

        public int getIsright() {
            return isright;
        }

        public void setIsright(int isright) {
            this.isright = isright;
        }

        public String getCensus() {
            return census;
        }

        public void setCensus(String census) {
            this.census = census;
        }

        public boolean isIs_realauth() {
            return is_realauth;
        }

        public void setIs_realauth(boolean is_realauth) {
            this.is_realauth = is_realauth;
        }


    }

    /**
     * One pair made of a work_type string and its count wcount. Nothing here ties the counts to
     * count_user in the outer class, so their sum need not match it.
     */
    public static class WorktypecountBean implements Serializable {

        private String work_type;
        private int wcount;

        public String getWork_type() {
            return work_type;
        }

        public void setWork_type(String work_type) {
            this.work_type = work_type;
        }

        public int getWcount() {
            return wcount;
        }

        public void setWcount(int wcount) {
            this.wcount = wcount;
        }
    }
}
