package com.vallanex.tools;

import com.vallanex.tools.phone.bean.FileBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 排序文件列表
 */
public class SortUtils {
    /**
     * 按照时间排序  最近在前面
     */
    public static List<FileBean> sortingData(List<FileBean> list) {
        // Sorts the given list in place and returns that same list. If sorting throws, the trace
        // is printed and the list is still returned.
        try {
            // The arguments are reversed, so the newest time comes first, e.g. times 6, 7 end as
            // 7, 6.
            Collections.sort(list, new Comparator<FileBean>() {
                @Override
                public int compare(FileBean data1, FileBean data2) {
                    //得到数据一的修改时间
                    long t1 = data1.getTime();
                    //得到数据二的修改时间
                    long t2 = data2.getTime();

                    //当前小 说明数据二新 反过来正序 类似
                    //比如数据二是7 数据一是6  方法返回正整数 反过来排序后 数据二在前 数据一再后 完成时间倒叙 就是从最后一个时间往前排 文件离现在时间越近 最上面就越显示
                    //默认按时间正排序 数据正序数据返回正整数 返回后它会按当前设定顺序排列,比如:数据一是6 数据二是7 返回正整数 它就按数据一 数据二排列 ,数据一6  在前 数据二7再后 就是从小到大排序
                    return Long.compare(t2, t1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
