/*
 * Converts hot-tag, hot-factory and hot-brand entity lists into the classification beans. The same
 * classification UI can then show them like ordinary categories. The two group converters put all
 * converted children into one named ChildrenBeanX and return it as a one-element list. The brand
 * converter returns a flat BrandsBean list. The class has no instance state and is reached through
 * a lazily created shared instance.
 */
package com.dratalin.dratalin_purchase.utils;

import com.dratalin.dratalin_purchase.entity.ClassifyTwoLevelEntity;
import com.dratalin.dratalin_purchase.entity.FactoryListEntity;
import com.dratalin.dratalin_purchase.entity.HotClassityEntity;

import java.util.ArrayList;
import java.util.List;

public class ObjConversionUtils {


    /**
     * Created on the first getInstance call; with no other fields, any instance behaves the same.
     */
    private static ObjConversionUtils utils;

    public static ObjConversionUtils getInstance() {
        if (utils == null) {
            utils = new ObjConversionUtils();
        }
        return utils;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private ObjConversionUtils() {
    }


    /**
     * 热门分类标签转换
     */
    public List<ClassifyTwoLevelEntity.ChildrenBeanX> toChildrenBean(List<HotClassityEntity.TagCatesBean> list) {
        // Children are collected first and attached to the single group at the end; a null input
        // gives a group with an empty child list, not an empty result.
        List<ClassifyTwoLevelEntity.ChildrenBeanX.ChildrenBean> children = new ArrayList<>();
        ClassifyTwoLevelEntity.ChildrenBeanX beanX = new ClassifyTwoLevelEntity.ChildrenBeanX();
        // The group label is a fixed string, not taken from the input.
        beanX.setName("热门分类");

        if (list != null) {

            for (int i = 0; i < list.size(); i++) {
                ClassifyTwoLevelEntity.ChildrenBeanX.ChildrenBean children1 = new ClassifyTwoLevelEntity.ChildrenBeanX.ChildrenBean();

                // Copies image, name, id and path one to one; e.g. three tags give one group
                // holding three children in the same order.
                HotClassityEntity.TagCatesBean tagCatesBean = list.get(i);
                children1.setImage(tagCatesBean.getImage());
                children1.setName(tagCatesBean.getName());
                children1.setCategory_id(tagCatesBean.getCategory_id());
                children1.setCategory_path(tagCatesBean.getCategory_path());
                children.add(children1);
            }
        }
        beanX.setChildren(children);
        // The result has exactly one element, the group, whatever the input size.
        List<ClassifyTwoLevelEntity.ChildrenBeanX> data = new ArrayList<>();
        data.add(beanX);

        return data;
    }

    /**
     * 热门工厂标签转换
     */
    public List<ClassifyTwoLevelEntity.ChildrenBeanX> toFactoryBean(List<FactoryListEntity> list) {
        // Same shape as toChildrenBean: one fixed-name group, children in input order, and an
        // empty group for null input.
        List<ClassifyTwoLevelEntity.ChildrenBeanX.ChildrenBean> children = new ArrayList<>();
        ClassifyTwoLevelEntity.ChildrenBeanX beanX = new ClassifyTwoLevelEntity.ChildrenBeanX();
        beanX.setName("热门工厂");

        if (list != null) {

            for (int i = 0; i < list.size(); i++) {
                ClassifyTwoLevelEntity.ChildrenBeanX.ChildrenBean children1 = new ClassifyTwoLevelEntity.ChildrenBeanX.ChildrenBean();

                FactoryListEntity tagCatesBean = list.get(i);
                children1.setImage(tagCatesBean.getFactory_logo());
                children1.setName(tagCatesBean.getFactory_name());
                // The factory id goes into the category id field and no category path is set; the
                // local tag set next is the only field that sets these children apart from those
                // built by toChildrenBean.
                children1.setCategory_id(tagCatesBean.getFactory_id());
                children1.setLocalTag("factory");
                children.add(children1);
            }
        }
        beanX.setChildren(children);
        List<ClassifyTwoLevelEntity.ChildrenBeanX> data = new ArrayList<>();
        data.add(beanX);
        return data;
    }

    /**
     * 热门品牌标签转换
     */
    public List<ClassifyTwoLevelEntity.BrandsBean> toBrandsBean(List<HotClassityEntity.TagBrandsBean> list) {
        // Unlike the other two converters, brands come back as a flat list with no wrapping group;
        // null input gives an empty list.
        List<ClassifyTwoLevelEntity.BrandsBean> brandsBeans = new ArrayList<>();
        if (list != null) {

            for (int i = 0; i < list.size(); i++) {
                ClassifyTwoLevelEntity.BrandsBean brandsBean = new ClassifyTwoLevelEntity.BrandsBean();
                HotClassityEntity.TagBrandsBean tagBrandsBean = list.get(i);
                brandsBean.setName(tagBrandsBean.getBrand_name());
                brandsBean.setBrandId(tagBrandsBean.getBrand_id());
                brandsBean.setLogo(tagBrandsBean.getLogo());
                brandsBeans.add(brandsBean);
            }

        }
        return brandsBeans;
    }
}
