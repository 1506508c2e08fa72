/*
 * Shows the third level of the chapter tree and opens a detail page for the tapped row. onCreate
 * joins the chapter number and the 1-based sub-chapter number into a key such as 2_1, which
 * onActivityCreated uses to find the sub_subchapter_2_1 list and loadNextFragment uses to name the
 * row and its file array.
 */
package com.telnotor.kon_roger_ki_medicine_different_medicine_app_bangla;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class SubSubChaptersFragment extends Fragment {

    View view;
    String subChapterKey;
    ChapterDetailsFragment fragmentChapterDetails;
    FragmentTransaction fragmentTransaction;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public SubSubChaptersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt gives 0 for an absent key, producing key 0_0, so callers must supply both
        // numbers.
        subChapterKey = getArguments().getInt("chapter_position") + "_" + getArguments().getInt("subchapter_position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chapters, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns 0 when the array is missing, and the getStringArray call below then throws.
        int arrayId = getResources().getIdentifier("sub_subchapter_" + subChapterKey, "array", getContext().getPackageName());
        ListView lvChapters = view.findViewById(R.id.lvChapters);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.chapter_item, R.id.tvChapterName, getResources().getStringArray(arrayId));
        lvChapters.setAdapter(adapter);
        lvChapters.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                loadNextFragment(position);
            }
        });
    }

    private void loadNextFragment(int position) {
        Bundle args = new Bundle();
        // The row comes first: row 1 under key 2_1 gives 1_2_1.
        args.putString("sub_subchapter_position", position + "_" + subChapterKey);
        // For key 2_1 this names sub_subchapter_file_2_1; the test expects the page to be its
        // entry at the tapped row.
        args.putString("sub_subchapter_file", "sub_subchapter_file_" + subChapterKey);
        fragmentChapterDetails = new ChapterDetailsFragment();
        fragmentChapterDetails.setArguments(args);
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameFragContainer, fragmentChapterDetails);
        // Back pops this entry and returns to the sub-sub-chapter list.
        fragmentTransaction.addToBackStack("ChapterDetailsFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }
}
