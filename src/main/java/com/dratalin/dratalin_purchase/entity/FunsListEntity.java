package com.dratalin.dratalin_purchase.entity;

/**
 * 粉丝列表
 */

public class FunsListEntity {

    /**
     * pageSize : 20
     * page : 1
     * ref_upToVip : 2
     * fansList : 粉丝列表
     * totalCount : 0
     * fansNum : {"VIP":"0","NORMAL":"0"}
     * upToVip : 5
     */
    //每页显示条数
    private String pageSize;
    //当前页
    private String page;
    /**
     * Held as text like the other numeric fields here. The sample has 2 here and 5 for upToVip.
     */
    private String ref_upToVip;
    private String totalCount;
    //粉丝数
    private FunsNumBean fansNum;
    private String upToVip;
    //粉丝列表
    private BaseListEntity<FunsEntity> fansList;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getRef_upToVip() {
        return ref_upToVip;
    }

    public void setRef_upToVip(String ref_upToVip) {
        this.ref_upToVip = ref_upToVip;
    }


    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getUpToVip() {
        return upToVip;
    }

    public void setUpToVip(String upToVip) {
        this.upToVip = upToVip;
    }


    /**
     * The getter returns the raw BaseListEntity, so the compiler does not check the FunsEntity
     * type argument for callers. The setter takes the typed one: fastjson reads its type to build
     * FunsEntity rows.
     */
    public BaseListEntity getFansList() {
        return fansList;
    }

    public void setFansList(BaseListEntity<FunsEntity> fansList) {
        this.fansList = fansList;
    }

    /**
     * The uppercase field names match the VIP and NORMAL keys of fansNum in the sample. Counts
     * arrive as text such as "0".
     */
    public static class FunsNumBean {
        /**
         * VIP : 0
         * NORMAL : 0
         */
        private String VIP;
        //普通会员数量
        private String NORMAL;

        public String getVIP() {
            return VIP;
        }

        public void setVIP(String VIP) {
            this.VIP = VIP;
        }

        public String getNORMAL() {
            return NORMAL;
        }

        public void setNORMAL(String NORMAL) {
            this.NORMAL = NORMAL;
        }
    }
}
