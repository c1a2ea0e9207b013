package app.course;

import android.os.Bundle;

/**
 * 班级答疑: the Q&A list of the class type ("key_data"), QaListFragment's question class.
 */
public class ClassAnswerFragment extends QaListFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getArguments().putString("key_obj", getArguments().getString("key_data"));
        super.onCreate(savedInstanceState);
    }
}
