/*
 * Declares what a function declaration exposes: modality, visibility, owner, return type, value
 * and type parameters, receiver types and parameters, and suspend, inline and external flags. It
 * also gives the declarations it overrides, a copy, the original declaration and a substituted
 * type.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface FunctionDescriptor extends Annotated, DeclarationDescriptor {

    KotlinType substitute(TypeSubstitution typeSubstitution);

    KotlinType getExtensionReceiverType();

    boolean isSuspend();

    boolean isInline();

    Modality getModality();

    FunctionDescriptor createCopy();

    Collection<FunctionDescriptor> getOverriddenDescriptors();

    @Override
    DescriptorKind getKind();

    @Override
    Visibility getVisibility();

    @Override
    DeclarationContainer getOwner();

    Collection<ReceiverDescriptor> getValueParameters();

    ReceiverParameter getExtensionReceiver();

    @Override
    KotlinReturnType getReturnType();

    KotlinType getDispatchReceiverType();

    boolean isExternal();

    ReceiverDescriptor getReceiverParameter();

    KotlinType getExtensionReceiverParameter();

    @Override
    List<TypeParameter> getTypeParameters();

    FunctionDescriptor getOriginal();

}
