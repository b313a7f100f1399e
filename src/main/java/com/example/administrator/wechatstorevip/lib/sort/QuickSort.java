/*
 * Sorts a list of pages in place by ascending getOrder value with a recursive quick sort that
 * partitions by filling holes, and returns the same list object it was given.
 */
package com.example.administrator.wechatstorevip.lib.sort;

import com.example.administrator.wechatstorevip.lib.AdPageInfo;

import java.util.ArrayList;

/**
 * 页面的排序算法
 */
public class QuickSort
{
    /**
     * 快速排序
     *
     * @param oList 原始页面的链表
     * @param left  页面的左索引
     * @param right 页面的右索引
     * @return 排序后的链表
     */
    public static ArrayList<AdPageInfo> quickSort(ArrayList<AdPageInfo> oList, int left, int right)
    {
        if (oList != null && oList.size() > 0)
        {

            if (left < right)
            {
                int i = left;
                int j = right;
                // The leftmost element is the pivot and its slot is the first hole. Example with
                // orders [3,1,4] on 0..2: j stops at 1, so 1 moves to slot 0; i then reaches 1 and
                // the loop ends; the pivot lands at slot 1, giving [1,3,4].
                int key = oList.get(left).getOrder();
                AdPageInfo keyInfo = oList.get(left);

                while (i < j)
                {

                    while (i < j && key < oList.get(j).getOrder())
                    {
                        j--;
                    }

                    // 把 j 处的元素填到 i 的坑里

                    oList.set(i, oList.get(j));

                    // Orders equal to the pivot are passed over here and so end up on its left
                    // side.
                    while (i < j && key >= oList.get(i).getOrder())
                    {
                        i++;
                    }

                    // 把 i 处的元素填到 j 的坑里

                    oList.set(j, oList.get(i));

                }

                // 填坑

                oList.set(i, keyInfo);

                // Recursion on each side of the pivot's final slot; a range of zero or one element
                // fails left < right and stops.
                quickSort(oList, left, i - 1);
                quickSort(oList, i + 1, right);

            }

        }

        // A null or empty list comes back as given.
        return oList;

    }

}
