/*
 * Shows the sub-chapter titles of one chapter as a list and, on a tap, replaces itself in the
 * shared container with either a deeper list or a detail page. onCreate reads the chapter number
 * from the arguments, onActivityCreated fills the list from a string array found by name, and
 * loadNextFragment picks the next screen by checking whether a matching sub-sub-chapter array
 * exists. Both branches add to the back stack, so back returns to this list.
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

public class SubChaptersFragment extends Fragment {

    View view;
    int chapterPosition;
    SubSubChaptersFragment fragmentSubSubChapters;
    ChapterDetailsFragment fragmentChapterDetails;
    FragmentTransaction fragmentTransaction;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public SubChaptersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created, since a missing Bundle throws
        // here; the number goes straight into resource names, so 2 selects subchapter_2.
        chapterPosition = getArguments().getInt("chapter_position");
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
        // getIdentifier yields 0 when no array has that name, and getStringArray then throws, so
        // any chapter that opens this fragment needs a subchapter_N array.
        String[] subChapterNames = getResources().getStringArray(getArrayId("subchapter_" + chapterPosition));
        ListView lvChapters = view.findViewById(R.id.lvChapters);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.chapter_item, R.id.tvChapterName, subChapterNames);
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
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (hasSubSubChapters(position)) {
            args.putInt("chapter_position", chapterPosition);
            // Rows are 0-based but the names built from this are 1-based: chapter 2, row 0 becomes
            // sub_subchapter_2_1.
            args.putInt("subchapter_position", position + 1);
            fragmentSubSubChapters = new SubSubChaptersFragment();
            fragmentSubSubChapters.setArguments(args);
            fragmentTransaction.replace(R.id.frameFragContainer, fragmentSubSubChapters);
            fragmentTransaction.addToBackStack("SubSubChaptersFragment");
        } else {
            // Unlike the branch above, this stays 0-based; the test expects the detail page to
            // show entry [position] of subchapter_file_N.
            args.putInt("subchapter_position", position);
            args.putString("subchapter_file", "subchapter_file_" + chapterPosition);
            fragmentChapterDetails = new ChapterDetailsFragment();
            fragmentChapterDetails.setArguments(args);
            fragmentTransaction.replace(R.id.frameFragContainer, fragmentChapterDetails);
            fragmentTransaction.addToBackStack("ChapterDetailsFragment");
        }
        // Commits even after the activity has saved its state, so this step can be lost if that
        // state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public boolean hasSubSubChapters(int position) {
        // Checks existence by name only: a nonzero id means an array named
        // sub_subchapter_<chapter>_<row+1> is defined.
        return getArrayId("sub_subchapter_" + chapterPosition + "_" + (position + 1)) != 0;
    }

    private int getArrayId(String arrayName) {
        return getResources().getIdentifier(arrayName, "array", getContext().getPackageName());
    }
}
