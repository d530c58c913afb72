package com.selrirex.videotools.Constants;

/**
 * Callback that receives the position of the list row a user tapped.
 */
public interface RecyclerClick {

    void onClickRecycler(int position);
}
