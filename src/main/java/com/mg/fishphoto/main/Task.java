package com.mg.fishphoto.main;

/**
 * An action run by a button, a dialog or a finished send; every action of the game extends it.
 */
public abstract class Task
{
    public abstract void execute();
}
