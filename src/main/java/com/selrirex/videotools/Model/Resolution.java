package com.selrirex.videotools.Model;

/**
 * A resolution entry of the compress screen.
 */
public class Resolution {
}
