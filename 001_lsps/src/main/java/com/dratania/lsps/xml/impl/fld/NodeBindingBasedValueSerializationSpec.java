/*
 * Value serialization spec that reads its namespace, name, nilability and XSD mapping from the
 * NodeBinding given at construction, on each call rather than copying them.
 */
package com.dratania.lsps.xml.impl.fld;

import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.lang.type.xml.NodeBinding;
import com.dratania.lsps.xml.impl.val.ValueSerializationSpecBase;

abstract class NodeBindingBasedValueSerializationSpec extends ValueSerializationSpecBase
{
    /**
     * Held for the spec's lifetime; each getter below reads from it anew.
     */
    private final NodeBinding binding;

    public NodeBindingBasedValueSerializationSpec(NodeBinding binding)
    {
        this.binding = binding;
    }

    @Override
    public String getNamespace()
    {
        return binding.getNamespace();
    }

    @Override
    public String getName()
    {
        return binding.getName();
    }

    @Override
    public boolean isNilable()
    {
        return binding.isNilable();
    }

    @Override
    public BaseXSDType getMappedAs()
    {
        return binding.getMappedAs();
    }
}
