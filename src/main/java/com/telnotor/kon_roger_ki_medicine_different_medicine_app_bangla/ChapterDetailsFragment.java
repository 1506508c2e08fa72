package com.telnotor.kon_roger_ki_medicine_different_medicine_app_bangla;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ChapterDetailsFragment extends Fragment {

    Bundle bundle;
    /**
     * -1 and the empty string mark an argument that was not supplied, and onCreateView tests these
     * markers in order to choose a lookup.
     */
    int chapterPosition = -1;
    int subChapterPosition = -1;
    String subSubChapterPosition = "";
    String subChapterFileArray = "";
    String subSubChapterFileArray = "";

    public ChapterDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = this.getArguments();
        if (bundle != null) {
            // Each key is checked first so that a missing one keeps its marker value: getInt would
            // return 0, a valid index, and getString would return null.
            chapterPosition = bundle.containsKey("chapter_position") ? bundle.getInt("chapter_position") : -1;
            subChapterPosition = bundle.containsKey("subchapter_position") ? bundle.getInt("subchapter_position") : -1;
            subSubChapterPosition = bundle.containsKey("sub_subchapter_position") ? bundle.getString("sub_subchapter_position") : "";
            subChapterFileArray = bundle.containsKey("subchapter_file") ? bundle.getString("subchapter_file") : "";
            subSubChapterFileArray = bundle.containsKey("sub_subchapter_file") ? bundle.getString("sub_subchapter_file") : "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chapter_details, container, false);
        WebView wvChapterDetails = view.findViewById(R.id.wvChapterDetails);
        WebSettings webSettings = wvChapterDetails.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Only the first supplied kind of position is used. A chapter position wins over a
        // sub-chapter position, which wins over a sub-sub-chapter one, and with none of them no
        // page is loaded.
        if(chapterPosition >= 0) {
            wvChapterDetails.loadUrl("file:///android_asset/www/" + getFileName());
        }
        else if(subChapterPosition >= 0) {
            wvChapterDetails.loadUrl("file:///android_asset/www/" + getSubChapterFileName(subChapterFileArray, subChapterPosition));
        }
        else if(subSubChapterPosition != "") {
            wvChapterDetails.loadUrl("file:///android_asset/www/" + getSubSubChapterFileName(subSubChapterFileArray, subSubChapterPosition));
        }

        // A plain WebViewClient makes links tapped in the page open inside this WebView instead of
        // being handed to another app.
        wvChapterDetails.setWebViewClient(new WebViewClient());

        return view;
    }

    private String getFileName() {
        String[] fileNameArray = getActivity().getResources().getStringArray(R.array.file_names);

        // Precondition: chapterPosition must be below the array length, because only emptiness is
        // checked here.
        if(fileNameArray.length > 0) {
            return fileNameArray[chapterPosition];
        }
        else {
            return "";
        }
    }

    private String getSubChapterFileName(String fileName, int filePosition) {
        String packageName = getContext().getPackageName();
        // The array is resolved by its resource name at run time within this app's package, so the
        // name passed in must match an array resource exactly.
        int subChapterFileId = getResources().getIdentifier(fileName, "array", packageName);
        if (subChapterFileId >= 0) {
            String[] fileNameArray = getActivity().getResources().getStringArray(subChapterFileId);

            if (fileNameArray.length > 0) {
                return fileNameArray[filePosition];
            } else {
                return "";
            }
        }
        else {
            return "";
        }
    }

    private String getSubSubChapterFileName(String fileName, String filePosition) {
        String packageName = getContext().getPackageName();
        int subSubChapterFileId = getResources().getIdentifier(fileName, "array", packageName);
        if (subSubChapterFileId >= 0) {
            String[] fileNameArray = getActivity().getResources().getStringArray(subSubChapterFileId);
            // The position is the numeric prefix before the first underscore
            int intFilePosition = Integer.parseInt(filePosition.substring(0, filePosition.indexOf("_")));

            // With "4_2" the prefix parsed above is 4, so the fifth entry is returned. A position
            // string without an underscore makes indexOf return -1, and substring throws before
            // this point.
            if (fileNameArray.length > 0) {
                return fileNameArray[intFilePosition];
            } else {
                return "";
            }
        }
        else {
            return "";
        }
    }

}
