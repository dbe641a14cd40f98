package com.ez.stream;

/** Stand-in for the stream library's client handle that the app creates and destroys. */
public class EZStreamClient {
}
