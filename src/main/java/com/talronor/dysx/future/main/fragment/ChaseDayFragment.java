/*
 * Shows one day of the release calendar as a plain list of video titles. newInstance keeps only
 * each VideoModel's title and stores the list in the fragment's arguments under "titles", so a
 * recreated fragment has the same data. onCreateView reads the list back into a RecyclerView with
 * a TextListAdapter.
 */
package com.talronor.dysx.future.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talronor.dysx.server.entry.VideoModel;
import com.talronor.dysx.utils.adapter.TextListAdapter;

import java.util.ArrayList;

/**
 * One day of the release calendar: the titles of that day's videos.
 */
public class ChaseDayFragment extends Fragment {

    public static ChaseDayFragment newInstance(ArrayList<VideoModel> videos) {
        ArrayList<String> titles = new ArrayList<>();
        // A null title is added as null; an empty list gives an empty page.
        for (VideoModel video : videos) {
            titles.add(video.getTitle());
        }
        Bundle args = new Bundle();
        args.putStringArrayList("titles", titles);
        ChaseDayFragment fragment = new ChaseDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The adapter shows each title as its own text; its third argument is null.
        list.setAdapter(new TextListAdapter<>(getArguments().getStringArrayList("titles"), title -> title, null));
        return list;
    }
}
