package com.cydevia.editors;

/** thrown when the arrays given to an IntegerEditor are missing or differ in length */
public class IntegerEditorInvalidArraysException extends Exception
{
    public IntegerEditorInvalidArraysException(String message)
    {
        super(message);
    }
}
