/*
 * Lists the top-level chapter names and routes a tap either to a list of sub-chapters or straight
 * to a chapter page. A chapter has sub-chapters when an array resource named subchapter_<n>
 * exists, where n is one above the row index. Before it opens a page that has no sub-chapters, a
 * tap may show a full-screen ad held by the hosting ContainerActivity, and a new ad is requested
 * after that ad closes. Each new fragment replaces the current one in frameFragContainer and is
 * pushed on the back stack under its class name, which ContainerActivity reads to handle Back.
 */
package com.telnotor.kon_roger_ki_medicine_different_medicine_app_bangla;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

public class ChaptersFragment extends Fragment {

    View view;
    SubChaptersFragment fragmentSubChapters;
    ChapterDetailsFragment fragmentChapterDetails;
    FragmentTransaction fragmentTransaction;
    /**
     * onCreate reassigns this once the fragment is attached. The click handler dereferences it, so
     * the fragment must be hosted by a ContainerActivity.
     */
    ContainerActivity containerActivity = (ContainerActivity) this.getActivity();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        // The instanceof check leaves the field unchanged when the host is some other activity.
        if(activity instanceof ContainerActivity) {
            containerActivity = (ContainerActivity) activity;
        }
    }

    public ChaptersFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_chapters, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Row index i is the position used by every lookup below, so it must line up with entry i
        // of R.array.file_names and with the array subchapter_<i+1>.
        String[] chapterNames = getActivity().getResources().getStringArray(R.array.chapter_names);
        ListView lvChapters = view.findViewById(R.id.lvChapters);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.chapter_item, R.id.tvChapterName, chapterNames);
        lvChapters.setAdapter(adapter);
        lvChapters.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                              @Override
                                              public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                                  // Ads are considered only on the way to a chapter
                                                  // page and never when a sub-chapter list opens.
                                                  if (!hasSubChapters(position)) {
                                                      // The Facebook ad is tried first, and AdMob is used
                                                      // only when no Facebook ad is loaded.
                                                      if (containerActivity.fbInterstitialAd.isAdLoaded()) {
                                                          containerActivity.fbInterstitialAd.show();
                                                          // This listener replaces the one set in
                                                          // requestNewInterstitialFb, so its dismissal
                                                          // callback is what asks for the next ad.
                                                          containerActivity.fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                                                              @Override
                                                              public void onError(Ad ad, AdError adError) {
                                                              }

                                                              @Override
                                                              public void onAdLoaded(Ad ad) {
                                                              }

                                                              @Override
                                                              public void onAdClicked(Ad ad) {
                                                              }

                                                              @Override
                                                              public void onLoggingImpression(Ad ad) {
                                                              }

                                                              @Override
                                                              public void onInterstitialDisplayed(Ad ad) {
                                                              }

                                                              @Override
                                                              public void onInterstitialDismissed(Ad ad) {
                                                                  containerActivity.requestNewInterstitialFb();
                                                              }
                                                          });
                                                      }
                                                      else if (containerActivity.admobInterstitialAd.isLoaded())
                                                      {
                                                          // AdMob interstitial is shown only for odd positions
                                                          if (position % 2 == 1) {
                                                              containerActivity.admobInterstitialAd.show();
                                                              // This replaces the listener the activity installed,
                                                              // and it reloads after the ad closes.
                                                              containerActivity.admobInterstitialAd.setAdListener(new AdListener() {
                                                                  @Override
                                                                  public void onAdClosed() {
                                                                      containerActivity.requestNewInterstitialAdmob();
                                                                  }
                                                              });
                                                          }
                                                      }
                                                  }
                                                  // Navigation runs right after show() returns rather
                                                  // than waiting for the ad to close, and it also runs
                                                  // when no ad was shown.
                                                  loadNextFragment(position);
                                              }
                                          }
        );
    }

    private void loadNextFragment(int position) {
        Bundle args = new Bundle();
        // Example: tapping row 2 checks for subchapter_3. If that array exists,
        // SubChaptersFragment receives chapter_position 3; otherwise ChapterDetailsFragment
        // receives 2 and reads file_names[2].
        if (hasSubChapters(position)) {
            args.putInt("chapter_position", position + 1);
            fragmentSubChapters = new SubChaptersFragment();
            fragmentSubChapters.setArguments(args);
            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameFragContainer, fragmentSubChapters);
            fragmentTransaction.addToBackStack("SubChaptersFragment");
            // commitAllowingStateLoss lets the transaction go through even after the activity has
            // saved its state, but the change may then be lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            args.putInt("chapter_position", position);
            fragmentChapterDetails = new ChapterDetailsFragment();
            fragmentChapterDetails.setArguments(args);
            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameFragContainer, fragmentChapterDetails);
            // ContainerActivity compares this tag string when Back is pressed, so it must stay in
            // step with the literals used there.
            fragmentTransaction.addToBackStack("ChapterDetailsFragment");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public boolean hasSubChapters(int position) {
        String arrayName = "subchapter_" + Integer.toString(position + 1);
        String packageName = getContext().getPackageName();
        int arrayId = getResources().getIdentifier(arrayName, "array", packageName);
        // getIdentifier returns 0 when no resource has that name, so a nonzero id means the
        // sub-chapter list exists.
        return arrayId != 0;
    }

}
