/* Stand-in for SuspensionIndexBar V1.0.0 (com.mcxtzhang.indexlib), not served on Maven Central: only the members this app calls. */
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Gives rows their pinyin and index tag, sorts them and lists their tags. The library converts
 * with TinyPinyin (not served); here pinyin4j does (upper case, without tones), and a row whose
 * pinyin does not start with a letter gets the tag "#".
 */
public class IndexBarDataHelperImpl {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /** Sets each row's pinyin and tag, then sorts the rows by tag ("#" last), then by pinyin. */
    public void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        for (BaseIndexPinyinBean bean : datas) {
            String pinyin = pinyin(bean.getTarget());
            bean.setBaseIndexPinyin(pinyin);
            char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
        }
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                String tagA = a.getBaseIndexTag();
                String tagB = b.getBaseIndexTag();
                if (!tagA.equals(tagB)) {
                    if ("#".equals(tagA)) {
                        return 1;
                    }
                    if ("#".equals(tagB)) {
                        return -1;
                    }
                    return tagA.compareTo(tagB);
                }
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            }
        });
    }

    /**
     * The pinyin of target; characters that are not Chinese stay as they are, upper-cased. 长 starts
     * place names as chang (长沙), where pinyin4j's first reading is zhang.
     */
    private static String pinyin(String target) {
        try {
            return PinyinHelper.toHanYuPinyinString(target.replace("长", "CHANG"), FORMAT, "", true).toUpperCase(Locale.ROOT);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // raised only when tone marks are asked for without the letter ü; FORMAT asks for no tones
            return target;
        }
    }

    /** Adds the distinct tags of the (sorted) rows to indexDatas, in order. */
    public void getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas) {
        if (sourceDatas == null) {
            return;
        }
        for (BaseIndexPinyinBean bean : sourceDatas) {
            String tag = bean.getBaseIndexTag();
            if (tag != null && !indexDatas.contains(tag)) {
                indexDatas.add(tag);
            }
        }
    }
}
