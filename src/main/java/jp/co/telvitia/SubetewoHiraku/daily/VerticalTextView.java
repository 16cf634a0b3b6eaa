/*
 * A custom View that draws lines of text as vertical columns, right to left, with small reading
 * text beside marked characters. setMessageList strips 《…》 markup from each line. It keeps the
 * plain text in mMessageList and, for each marked pair, a Rubi record of row, character index and
 * reading in mRubiList. onDraw sizes letters from the view size, centres each column vertically
 * and looks up a reading for every character it draws. setMessageList must run before the first
 * draw, since onDraw reads both lists.
 */
package jp.co.telvitia.SubetewoHiraku.daily;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"SuspiciousNameCombination"})
public class VerticalTextView extends View {
    private final Paint mPaint = new Paint();
    private final Paint mRubiPaint = new Paint();
    private List<Rubi> mRubiList;
    private String[] mMessageList;

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*
     * メッセージを解析
     */
    private String analyzeMessage(String items, int row) {
        final StringBuilder messageBuilder = new StringBuilder();
        StringBuilder rubiBuilder = new StringBuilder();
        // rubiIndex is -1 outside markup, and while it is -1 characters go to the message rather
        // than the reading.
        int rubiIndex = -1;
        for (int i = 0; i < items.length(); ++i) {
            final String word = String.valueOf(items.charAt(i));
            if ("《".equals(word)) {
                // The reading belongs to the character just before 《. For "漢《かん》字" the message is
                // "漢字" and the record holds word 0 with reading "かん".
                rubiIndex = messageBuilder.length() - 1;
            } else if ("》".equals(word)) {
                mRubiList.add(new Rubi(row, rubiIndex, rubiBuilder.toString()));
                rubiBuilder = new StringBuilder();
                rubiIndex = -1;
            } else {
                if (-1 == rubiIndex) {
                    messageBuilder.append(word);
                } else {
                    rubiBuilder.append(word);
                }
            }
        }

        return messageBuilder.toString();
    }

    /*
     * ルビを取得
     */
    private String getRubi(int row, int word) {
        // A linear scan where the first record matching row and character wins, and null means no
        // reading.
        for (Rubi rubi : mRubiList) {
            if (rubi.mRow == row && rubi.mWord == word) {
                return rubi.mRubi;
            }
        }
        return null;
    }

    /*
     * 縦の中央になるようにインデントを調整
     */
    private float indentSize(int displayHeight, float fontSize, float fontMargin, int wordLength) {
        // Column length is wordLength letters plus the gaps between them, centred in the height
        // and shifted by half a letter. With height 1300, letter 100, gap 100/6 and 3 letters, the
        // column is about 333.3 long and y starts at about 533.3.
        float charSize = (fontSize * wordLength) + (fontMargin * (wordLength - 1));
        return (displayHeight - charSize) / 2 + (fontSize / 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int height = getHeight();
        final float width = getWidth();

        // マージンはフォントサイズ / 6
        float letterSize = Math.min(width / 9.5f, height / 13f);
        float letterMargin = letterSize / 6;
        float lineMargin = letterMargin * 3;

        // 左を起点となる座標
        float x = (width - ((letterSize * mMessageList.length) + (lineMargin * (mMessageList.length - 1)))) / 2;

        // 横位置は一番右側から
        x += (letterSize + lineMargin) * (mMessageList.length - 1);

        mPaint.setColor(Color.argb(255, 10, 10, 10));
        mPaint.setTextSize(letterSize);
        mPaint.setAntiAlias(true);

        mRubiPaint.setColor(Color.argb(255, 10, 10, 10));
        mRubiPaint.setTextSize(letterSize / 3);
        mRubiPaint.setAntiAlias(true);

        for (int i = 0; i < mMessageList.length; ++i) {
            final String word = mMessageList[i];
            final int wordLength = word.length();

            float y = indentSize(height, letterSize, letterMargin, wordLength);
            for (int j = 0; j < wordLength; ++j) {
                // 文字描画
                canvas.drawText(String.valueOf(word.charAt(j)), x, y, mPaint);

                // ルビがあれば描画
                String rubi = getRubi(i, j);
                if (null != rubi) {
                    // Readings go to the right of the character at a third of the letter size,
                    // stacked for two or three characters. Readings of other lengths are not
                    // drawn.
                    if (rubi.length() == 1) {
                        canvas.drawText(rubi, x + letterSize, y - letterSize / 4, mRubiPaint);
                    } else if (rubi.length() == 2) {
                        canvas.drawText(String.valueOf(rubi.charAt(0)), x + letterSize, y - letterSize / 2, mRubiPaint);
                        canvas.drawText(String.valueOf(rubi.charAt(1)), x + letterSize, y, mRubiPaint);
                    } else if (rubi.length() == 3) {
                        float margin = letterSize / 8;
                        canvas.drawText(String.valueOf(rubi.charAt(0)), x + letterSize, (y - letterSize / 2) - margin, mRubiPaint);
                        canvas.drawText(String.valueOf(rubi.charAt(1)), x + letterSize, y - letterSize / 4, mRubiPaint);
                        canvas.drawText(String.valueOf(rubi.charAt(2)), x + letterSize, y + margin, mRubiPaint);
                    }
                }

                // 次の縦位置へ
                y += letterSize + letterMargin;
            }

            // 次の行へ
            x -= letterSize + lineMargin;
        }
    }

    /*
     * メッセージ一覧設定
     */
    public void setMessageList(String[] messageList) {
        mMessageList = new String[messageList.length];

        // Replaced before parsing, because analyzeMessage appends to this list.
        mRubiList = new ArrayList<>();
        for (int i = 0; i < messageList.length; ++i) {
            mMessageList[i] = analyzeMessage(messageList[i], i);
        }
    }

    /*
     * ルビ用クラス
     */
    public static class Rubi {
        final int mRow;
        final int mWord;
        final String mRubi;

        public Rubi(int row, int word, String rubi) {
            mRow = row;
            mWord = word;
            mRubi = rubi;
        }
    }
}
