/*
 * A serializable article category with an id, a name, a parent id, an article count, a closed flag
 * and a description. The only way shown to create one is getTestData, which builds a fixed list of
 * five through the private constructor. Each instance from there has only catid and catname set,
 * while upid, articles and closed stay 0 and description stays null until a setter runs.
 */
package com.WelveTor.kevin.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页文章分类实体对象
 *
 */
public class PortalCategory implements Serializable {
    /**
     * 序列化
     */
    private static final long serialVersionUID = 1226029581080476055L;
    public int catid;
    public String catname;
    public int upid;
    public int articles;
    public int closed;
    public String description;

    /**
     * 测试添加的假数据
     */
    public static List<PortalCategory> getTestData() {
        // A new ArrayList is built on each call, so a caller may add to or remove from its copy
        // without affecting later calls.
        List<PortalCategory> list = new ArrayList<PortalCategory>();
        // The ids used are 1, 3, 4, 5 and 6; there is no 2, so code must not treat an id as a
        // position in this list.
        list.add(new PortalCategory(1, "健身理论"));
        list.add(new PortalCategory(3, "增肌增重"));
        list.add(new PortalCategory(4, "减肥减脂"));
        list.add(new PortalCategory(5, "运动营养"));
        list.add(new PortalCategory(6, "健身杂谈"));

        return list;
    }

    /**
     * Private, so code outside this class cannot call new PortalCategory and only getTestData, or
     * Java deserialization, yields instances.
     */
    private PortalCategory(int catid, String catname) {
        this.catid = catid;
        this.catname = catname;
    }

    public int getArticles() {
        return articles;
    }

    public int getCatid() {
        return catid;
    }

    public String getCatname() {
        return catname;
    }

    public int getClosed() {
        return closed;
    }

    public String getDescription() {
        return description;
    }

    public int getUpid() {
        return upid;
    }

    public void setArticles(int articles) {
        this.articles = articles;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUpid(int upid) {
        this.upid = upid;
    }
}
