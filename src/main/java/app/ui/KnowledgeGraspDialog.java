/*
 * Result popup for a knowledge-point check. setData turns the counts and accuracy into display
 * strings and picks a right or wrong icon, and onCreate later copies those fields into the layout
 * and wires the three buttons. setData must run before the dialog is first shown, because onCreate
 * reads the fields only once; calling it afterwards does not refresh the views.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.education.qihuivideo.R;

/**
 * desc   : 知识点掌握结果弹窗
 */
public class KnowledgeGraspDialog extends Dialog {
    public String rightCount;
    public String totalCount;
    public String accuracy;
    public int iconResId;
    public View.OnClickListener clickListener;
    public boolean correct;


    public KnowledgeGraspDialog(Context context,int themeResId) {
        super(context,themeResId);
    }





    public void setData(boolean correct,int rightCount,int totalCount,String accuracy, View.OnClickListener clickListener) {
        this.correct = correct;
        this.iconResId = correct ? R.mipmap.ic_tap_right : R.mipmap.ic_tap_error;
        this.rightCount = rightCount+"";
        this.totalCount = totalCount+"";
        // Accuracy is shown as given, with a space and percent sign appended, so "80" becomes "80
        // %".
        this.accuracy =accuracy+" %";
        this.clickListener = clickListener;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_knowledge_grasp);

        findViewById(com.quaberio.kjjl.R.id.ivClose).setOnClickListener(v -> onCloseClick(v));
        findViewById(R.id.btnAnalysis).setOnClickListener(v -> onAnalysisClick(v));
        findViewById(R.id.btnRepet).setOnClickListener(v -> onRepeatClick(v));
        ((ImageView)findViewById(R.id.ivIcon)).setImageResource(iconResId);
        ((TextView)findViewById(R.id.tvTitle)).setText(correct?"已掌握":"未掌握");
        ((TextView)findViewById(R.id.tvRightCount)).setText(rightCount);
        ((TextView)findViewById(R.id.tvTotalCount)).setText(totalCount);
        ((TextView)findViewById(R.id.tvAccuracy)).setText(accuracy);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Analysis and repeat both dismiss and then call the same listener, which can tell them apart
     * only by the clicked view passed in.
     */
    private void onAnalysisClick(View v) {
        dismiss();
        clickListener.onClick(v);
    }

    private void onRepeatClick(View v) {
        dismiss();
        clickListener.onClick(v);
    }
}
