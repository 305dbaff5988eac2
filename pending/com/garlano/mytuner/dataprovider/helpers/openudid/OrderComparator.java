/*
 * Sorts objects in one of four ways chosen by kind, with source giving the context each way needs:
 * an OpenUdidManager's counts map, a MaterialButtonToggleGroup, an l0 instance or a function. The
 * switch casts source to the type its branch expects, so kind and source must be set up as a
 * matching pair.
 */
package com.garlano.mytuner.dataprovider.helpers.openudid;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import io.grpc.l0;

import java.util.Comparator;

import kotlin.reflect.jvm.internal.impl.types.v;

public final class OrderComparator implements Comparator
{
    public final int kind;
    public final Object source;

    public OrderComparator(Object source, int kind)
    {
        this.kind = kind;
        this.source = source;
    }

    // kind selects which of the comparisons below this instance performs
    @Override
    public int compare(Object obj1, Object obj2)
    {
        switch(kind)
        {
            case 0:
            {
                // Both keys must be in counts, or intValue fails on a null entry.
                int i = ((Integer) (((OpenUdidManager) source).counts.get(obj1))).intValue();
                int j = ((Integer) (((OpenUdidManager) source).counts.get(obj2))).intValue();
                // A smaller count sorts later, so higher counts come first: counts 5 and 2 give
                // -1.
                if (i < j)
                {
                    return 1;
                }
                return !(((OpenUdidManager) source).counts.get(obj1) == ((OpenUdidManager) source).counts.get(obj2)) ? -1 : 0;
            }
            case 1:
            {
                MaterialButton materialbutton = (MaterialButton)obj1;
                MaterialButton materialbutton1 = (MaterialButton)obj2;

                // Buttons are ordered by q, then pressed buttons after unpressed ones, then by
                // position in the group.
                int i = Boolean.valueOf(materialbutton.q).compareTo(Boolean.valueOf(materialbutton1.q));
                if(i == 0)
                    if((i = Boolean.valueOf(materialbutton.isPressed()).compareTo(Boolean.valueOf(materialbutton1.isPressed()))) == 0)
                        return Integer.valueOf(((MaterialButtonToggleGroup) source).indexOfChild(materialbutton)).compareTo(((MaterialButtonToggleGroup) source).indexOfChild(materialbutton1));
                return i;
            }
            case 2: {
                // Ties on a() are broken by class name, so two objects of one class with equal
                // values compare as 0.
                int i = (((l0) source).a(obj1) - ((l0) source).a(obj2));
                if (i == 0) {
                    i = (obj1.getClass().getName().compareTo(obj2.getClass().getName()));
                }
                return i;
            }
            default:
            {
                kotlin.jvm.functions.b function = (kotlin.jvm.functions.b) source;
                // Each object is passed through the function and the two string forms are compared
                // with k.
                return com.android.billingclient.ktx.a_2.k(function.invoke((v) obj1).toString(), function.invoke((v) obj2).toString());
            }
        }
    }

}
