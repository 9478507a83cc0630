/*
 * Declares an empty marker interface that gives its implementing types no members.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.inter

interface NeedKeep
