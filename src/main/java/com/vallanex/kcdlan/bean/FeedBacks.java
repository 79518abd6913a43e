package com.vallanex.kcdlan.bean;

import java.util.Date;
import java.util.List;

/**
 * 反馈记录
 */
public class FeedBacks {

    private List<FeedBack> list;

    public List<FeedBack> getList() {
        return list;
    }

    public static class FeedBack {

        private String content;

        private Date createTime;

        public FeedBack(String content, Date createTime) {
            this.content = content;
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public Date getCreateTime() {
            return createTime;
        }
    }
}
