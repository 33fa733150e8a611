/* Stand-in for SuspensionIndexBar V1.0.0 (com.mcxtzhang.indexlib), not served on Maven Central: only the members this app calls. */
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives rows their pinyin initials and index tag, sorts them and lists their tags. The library
 * converts with TinyPinyin (not served); here a Chinese character's initial comes from its place
 * in GB2312, whose level-1 characters are in pinyin order (a boundary table per letter), plus a
 * small table for level-2 characters common in place names. Anything else gets the tag "#".
 */
public class IndexBarDataHelperImpl {
    /** GB2312 code of the first level-1 character of each initial; level 1 ends at 0xD7F9. */
    private static final int[] BOUNDARIES = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8,
            0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    private static final char[] INITIALS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
    private static final int LEVEL1_END = 0xD7F9;
    /**
     * Characters outside GB2312 level 1 that start place names, each followed by its initial, and
     * 重 read as in 重庆 (chong) rather than at its GB2312 place (zhong).
     */
    private static final String SUPPLEMENT = "亳B衢Q濮P漯L儋D泸L莞G圳Z邳P嵊S婺W鄞Y醴L郫P郯T邗H涿Z泗S睢S濉S"
            + "郓Y莒J沭S邛Q岑C綦Q阆L珲H栾L芮R郏J郾Y鄢Y淇Q蠡L邕Y崂L峄Y岢K黟Y歙S瓯O鄱P沅Y湄M"
            + "渑M偃Y荥X耒L浏L攸Y溆X芷Z洮T岷M宕D兖Y滕T莘S茌C鄄J棣D磴D邺Y沣F泾J岐Q鄠H重C";
    private static final Map<Character, Character> SUPPLEMENT_MAP = new HashMap<>();
    private static final Charset GB = gbCharset();

    static {
        for (int i = 0; i + 1 < SUPPLEMENT.length(); i += 2) {
            SUPPLEMENT_MAP.put(SUPPLEMENT.charAt(i), SUPPLEMENT.charAt(i + 1));
        }
    }

    private static Charset gbCharset() {
        try {
            return Charset.forName("GB2312");
        } catch (Exception e) {
            return Charset.forName("GBK");
        }
    }

    /** The GB2312 code of a character, or -1 when it has none. */
    private static int gbCode(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB);
        if (bytes.length != 2) {
            return -1;
        }
        return ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
    }

    /** The upper-case pinyin initial of c, an ASCII letter upper-cased, or c itself when unknown. */
    public static char initialOf(char c) {
        if (c < 0x80) {
            return Character.isLetter(c) ? Character.toUpperCase(c) : c;
        }
        Character supplement = SUPPLEMENT_MAP.get(c);
        if (supplement != null) {
            return supplement;
        }
        int code = gbCode(c);
        if (code >= BOUNDARIES[0] && code <= LEVEL1_END) {
            for (int i = BOUNDARIES.length - 1; i >= 0; i--) {
                if (code >= BOUNDARIES[i]) {
                    return INITIALS[i];
                }
            }
        }
        return c;
    }

    /** Sets each row's pinyin (its initials) from its target. */
    public void convert(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return;
        }
        for (BaseIndexPinyinBean bean : datas) {
            if (bean.isNeedToPinyin()) {
                String target = bean.getTarget() == null ? "" : bean.getTarget();
                StringBuilder initials = new StringBuilder();
                for (int i = 0; i < target.length(); i++) {
                    initials.append(initialOf(target.charAt(i)));
                }
                bean.setBaseIndexPinyin(initials.toString());
            }
        }
    }

    /** Sets each row's tag: the first letter of its pinyin, or "#". */
    public void fillInexTag(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return;
        }
        for (BaseIndexPinyinBean bean : datas) {
            String pinyin = bean.getBaseIndexPinyin();
            char first = pinyin == null || pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
        }
    }

    /** Sorts rows by tag ("#" last), then by pinyin initials, then by GB2312 order of the target. */
    public void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        convert(datas);
        fillInexTag(datas);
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
                int byPinyin = String.valueOf(a.getBaseIndexPinyin()).compareTo(String.valueOf(b.getBaseIndexPinyin()));
                if (byPinyin != 0) {
                    return byPinyin;
                }
                return compareTargets(a.getTarget(), b.getTarget());
            }
        });
    }

    private static int compareTargets(String a, String b) {
        a = a == null ? "" : a;
        b = b == null ? "" : b;
        int n = Math.min(a.length(), b.length());
        for (int i = 0; i < n; i++) {
            char ca = a.charAt(i);
            char cb = b.charAt(i);
            if (ca != cb) {
                int ga = gbCode(ca);
                int gb = gbCode(cb);
                return ga >= 0 && gb >= 0 ? Integer.compare(ga, gb) : Character.compare(ca, cb);
            }
        }
        return Integer.compare(a.length(), b.length());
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
